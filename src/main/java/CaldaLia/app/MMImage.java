/*
 * Groups an image with a draw flag, a frame counter and a position, allocated at construction.
 */
package CaldaLia.app;

import engine.app.POINT;

class MMImage {      // 杂项图像结构
    boolean dr;             // 是否绘制
    int fr;                 // 帧
    GImage img;          // 图像
    POINT pt;               // 位置
    
    public MMImage(){
    	img = new GImage();
    	pt =new POINT();
    }
};
