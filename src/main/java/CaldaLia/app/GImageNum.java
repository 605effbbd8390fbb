/*
 * Locates an image: Page indexes the sprite array and ID names the image.
 */
package CaldaLia.app;

class GImageNum {
	short Page;
	short ID;
}
