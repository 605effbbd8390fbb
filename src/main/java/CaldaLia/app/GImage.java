/*
 * Holds a sprite and an image ID; the constructor supplies an empty sprite.
 */
package CaldaLia.app;

import engine.app.TSprite;

class GImage {
	TSprite ptSpr;
	int ID;
	
	public GImage(){
		ptSpr = new TSprite();
	}
}
