/*
 * Holds the global drawing state for an OpenGL ES 1.x game and draws untextured primitives into a
 * fixed-size game space. Init stores the context, GL handle, game size and frame rate. SetScreen
 * then letterboxes that space into the real surface and sets a projection with its origin at the
 * top-left. Each frame runs Begin, then any Point, Line, Rect and Fill calls, then End. Each
 * primitive builds fresh direct buffers of positions and RGBA bytes and draws them through
 * client-side arrays; none of them draws while RenderSkip is set.
 */
package engine.app;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class TDraw {
	/**
	 * Width and Height are the logical game size in projection units; the Screen fields are the
	 * pixel size and offset of the viewport that SetScreen computes.
	 */
	public static int Width, Height;
	public static int ScreenWidth, ScreenHeight;
	public static int ScreenLeft, ScreenTop;
	
	public static Context Context									= null;			
	public static GL10 GL 											= null;
	public static int FrameRate;
	public static boolean PauseMode;
	public static int SprID[]										= new int[128];
	public static TSprite Sprite[]									= new TSprite[128];
	
	public static final int ROTATESCREEN_AUTO = 0;
	public static final int ROTATESCREEN_VERT = 1;
	public static final int ROTATESCREEN_HORZ = 2;
	
	public static boolean RotateMode;
	/**
	 * When true, Clear, Point, Line, Rect and Fill return before any GL call, while Begin and End
	 * still run, so frame counting and input go on.
	 */
	public static boolean RenderSkip;
	
	/**
	 * Calls Restore on each non-null entry among Sprite[0..63]; empty slots are skipped.
	 */
	public static void Restore(){
		for(int i = 0; i < 64; i++){
			if(Sprite[i] != null){
				Sprite[i].Restore();
			}
		}
	}
	/**
	 * Must run before any drawing method, since they all use the stored GL handle; it also clears
	 * RenderSkip and reseeds the random generator.
	 */
	public static void Init( Context pContext, GL10 pGL, int pWidth, int pHeight, int pFrameRate){
		Context = pContext;
		GL = pGL;
		Width = pWidth;
		Height = pHeight;
		FrameRate = pFrameRate;
		RenderSkip = false;
		TSystem.RandomSeed();
	}
	public static boolean IsInit(){
		return GL != null;
	}
	static int BindTextureID;
	/**
	 * Fits the game size into the surface at the same aspect ratio and centres it. Example: game
	 * 480x800 on a 1080x1920 surface gives 0.6 > 0.5625, so ScreenWidth = 1080, ScreenHeight =
	 * 1080*800/480 = 1800, ScreenLeft = 0, ScreenTop = (1920-1800)/2 = 60.
	 */
	public static void SetScreen(GL10 pGL, int pScreenWidth, int pScreenHeight){
		float PerVert1 = Width * 1.0f / Height;
		float PerVert2 = pScreenWidth * 1.0f / pScreenHeight;
		// A wider game ratio fits the width and bars top and bottom; a narrower one fits the
		// height and bars the sides.
		if(PerVert1 > PerVert2){
			ScreenWidth = pScreenWidth;
			ScreenHeight = pScreenWidth * Height / Width;
		}else if(PerVert1 < PerVert2){
			ScreenWidth = pScreenHeight * Width / Height;
			ScreenHeight = pScreenHeight;
		}else{
			ScreenWidth = pScreenWidth;
			ScreenHeight = pScreenHeight;
		}
		
		// Integer halving centres the viewport; an odd leftover pixel goes to the far side.
		ScreenLeft = (pScreenWidth - ScreenWidth) / 2;
		ScreenTop = (pScreenHeight - ScreenHeight) / 2;
		
		GL = pGL;
		GL.glViewport (ScreenLeft ,	ScreenTop , ScreenWidth , ScreenHeight);
		GL.glMatrixMode(GL10.GL_PROJECTION);
		GL.glLoadIdentity();
		// Maps x 0..Width left to right and y 0..Height top to bottom, so callers draw in game
		// units whatever the viewport's pixel size; z stays unclipped within -32768..32767.
		GL.glOrthof(0, Width, Height, 0, -32768, 32767);
		
	}
	/**
	 * Changes only the stored size; the projection keeps the old size until SetScreen runs again.
	 */
	public static void SetGameSize( int pWidth, int pHeight){
		Width = pWidth;
		Height = pHeight;
	}
	/**
	 * Start of a frame: resets the model-view matrix so no transform carries over, enables
	 * blending and clears the screen.
	 */
	public static void Begin(){
		GL.glMatrixMode(GL10.GL_MODELVIEW);
		GL.glLoadIdentity();
		GL.glEnable (GL10.GL_BLEND);
		Clear();
	}
	/**
	 * End of a frame: bumps the frame counter, stamps the time and processes input after drawing.
	 */
	public static void End(){
		TSystem.FRAME++;
		TSystem.TIMER = System.currentTimeMillis();
		TInput.Process();
	}
	public static void Clear(){
		if(RenderSkip == true) return;
		// Clears only the colour buffer, to black with zero alpha.
		GL.glClearColor(0f, 0f, 0f, 0.0f);
		GL.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}
	
	/**
	 * Draws one round point of pSize pixels in an ARGB colour.
	 */
	public static void Point( float pX, float pY, float pSize, int pColor){
		if(RenderSkip == true) return;
		GL.glEnable( GL10.GL_POINT_SMOOTH );
		GL.glPointSize(pSize);
		int TempCount = 2;
		ByteBuffer TempPoints = ByteBuffer.allocateDirect( TempCount  * 4);
		TempPoints.order(ByteOrder.nativeOrder());
		FloatBuffer Points = TempPoints.asFloatBuffer();
		Points.put(pX);
		Points.put(pY);
		Points.position(0);
		
		ByteBuffer Colors = ByteBuffer.allocateDirect(TempCount * 2);
		// The int is ARGB but GL wants R, G, B, A bytes, so the channels are reordered; 0x80FF0000
		// becomes FF 00 00 80, half-transparent red.
		Colors.put( (byte)((pColor & 0x00FF0000)>> 16));
		Colors.put( (byte)((pColor & 0x0000FF00)>> 8));
		Colors.put( (byte)( pColor & 0x000000FF));
		Colors.put( (byte)((pColor & 0xFF000000)>> 24));
		Colors.position(0);
		
		GL.glVertexPointer(2, GL10.GL_FLOAT, 3, Points);
		GL.glColorPointer(4, GL10.GL_UNSIGNED_BYTE, 4, Colors);
		GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		GL.glEnableClientState(GL10.GL_COLOR_ARRAY);
		GL.glDrawArrays(GL10.GL_POINTS, 0, 1);
		GL.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		GL.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}
	public static void Line( float pX1, float pY1, float pX2, float pY2, float pSize, int pColor){
		Line( pX1, pY1, pX2, pY2, pSize, pColor, pColor);
	}
	/**
	 * Draws a segment whose colour blends from pColor1 at the first end to pColor2 at the second.
	 */
	public static void Line( float pX1, float pY1, float pX2, float pY2, float pSize, int pColor1, int pColor2){
		if(RenderSkip == true) return;
		int TempCount = 2;
		
		// Two vertices of two floats need 16 bytes; native byte order is needed because GL reads
		// the buffer memory directly.
		ByteBuffer TempPoints = ByteBuffer.allocateDirect( TempCount  * 8);
		TempPoints.order(ByteOrder.nativeOrder());
		FloatBuffer Points = TempPoints.asFloatBuffer();
		Points.put(pX1);
		Points.put(pY1);
		Points.put(pX2);
		Points.put(pY2);
		Points.position(0);
		GL.glLineWidth(pSize);
		GL.glEnable(GL10.GL_LINE_SMOOTH);

		ByteBuffer Colors = ByteBuffer.allocateDirect(TempCount * 4);
		Colors.put( (byte)((pColor1 & 0x00FF0000)>> 16));
		Colors.put( (byte)((pColor1 & 0x0000FF00)>> 8));
		Colors.put( (byte)( pColor1 & 0x000000FF));
		Colors.put( (byte)((pColor1 & 0xFF000000)>> 24));
		
		Colors.put( (byte)((pColor2 & 0x00FF0000)>> 16));
		Colors.put( (byte)((pColor2 & 0x0000FF00)>> 8));
		Colors.put( (byte)( pColor2 & 0x000000FF));
		Colors.put( (byte)((pColor2 & 0xFF000000)>> 24));
		Colors.position(0);

		GL.glVertexPointer(2, GL10.GL_FLOAT, 0, Points);
		GL.glColorPointer(4, GL10.GL_UNSIGNED_BYTE, 0, Colors);
		GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		GL.glEnableClientState(GL10.GL_COLOR_ARRAY);
		GL.glDrawArrays(GL10.GL_LINES, 0, TempCount);
		GL.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		GL.glDisableClientState(GL10.GL_COLOR_ARRAY);
		
	}
	/**
	 * Draws a one-colour outline of the rectangle with line width pSize.
	 */
	public static void Rect( float pX, float pY, float pWidth, float pHeight, float pSize, int pColor){
		Rect( pX, pY, pWidth, pHeight, pSize, pColor, pColor, pColor, pColor);
	}
	/**
	 * Draws an outline with one colour per corner, in order top-left, top-right, bottom-right,
	 * bottom-left.
	 */
	public static void Rect( float pX, float pY, float pWidth, float pHeight, float pSize, int pColor1, int pColor2, int pColor3, int pColor4){
		if(RenderSkip == true) return;
		int TempCount = 4;
		ByteBuffer TempPoints = ByteBuffer.allocateDirect( TempCount  * 8);
		TempPoints.order(ByteOrder.nativeOrder());
		FloatBuffer Points = TempPoints.asFloatBuffer();
		Points.put(pX);
		Points.put(pY);
		Points.put(pX + pWidth);
		Points.put(pY);
		// The outline runs round the corners, so the bottom right comes before the bottom left.
		Points.put(pX + pWidth);
		Points.put(pY + pHeight);
		Points.put(pX);
		Points.put(pY + pHeight);
		Points.position(0);
		
		ByteBuffer Colors = ByteBuffer.allocateDirect(TempCount * 4);
		Colors.put( (byte)((pColor1 & 0x00FF0000)>> 16));
		Colors.put( (byte)((pColor1 & 0x0000FF00)>> 8));
		Colors.put( (byte)( pColor1 & 0x000000FF));
		Colors.put( (byte)((pColor1 & 0xFF000000)>> 24));
		
		Colors.put( (byte)((pColor2 & 0x00FF0000)>> 16));
		Colors.put( (byte)((pColor2 & 0x0000FF00)>> 8));
		Colors.put( (byte)( pColor2 & 0x000000FF));
		Colors.put( (byte)((pColor2 & 0xFF000000)>> 24));
		
		Colors.put( (byte)((pColor3 & 0x00FF0000)>> 16));
		Colors.put( (byte)((pColor3 & 0x0000FF00)>> 8));
		Colors.put( (byte)( pColor3 & 0x000000FF));
		Colors.put( (byte)((pColor3 & 0xFF000000)>> 24));
		
		Colors.put( (byte)((pColor4 & 0x00FF0000)>> 16));
		Colors.put( (byte)((pColor4 & 0x0000FF00)>> 8));
		Colors.put( (byte)( pColor4 & 0x000000FF));
		Colors.put( (byte)((pColor4 & 0xFF000000)>> 24));
		Colors.position(0);
		GL.glLineWidth(pSize);
		// Source alpha blending, so the colour's alpha byte sets its transparency.
		GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		GL.glVertexPointer(2, GL10.GL_FLOAT, 0, Points);
		GL.glColorPointer(4, GL10.GL_UNSIGNED_BYTE, 0, Colors);
		GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		GL.glEnableClientState(GL10.GL_COLOR_ARRAY);
		// A line loop joins the last corner back to the first, closing the outline with four
		// vertices.
		GL.glDrawArrays(GL10.GL_LINE_LOOP, 0, TempCount);
		GL.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		GL.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}
	/**
	 * Fills the whole game area in one colour; after the 45-unit shift in the eight-argument Fill
	 * this spans x 0 to Width+45 and y 0 to Height.
	 */
	public static void Fill( int pColor){
		
		Fill(-45,
				0,
				Width + 45,
				Height,
				pColor, pColor, pColor, pColor);
	}
	/**
	 * Clamps the start to at least x = -45 and y = 0 before the fill.
	 */
	public static void Fill( float pX, float pY, float pWidth, float pHeight, int pColor){
		if(pX < -45) pX = -45;
		if(pY < 0) pY = 0;
		if(pX + pWidth > ScreenWidth + 45){
			pWidth -= ((ScreenWidth - (pX + pWidth)) + 45);
		}
		if(pY + pHeight > ScreenHeight){
			pHeight -= (ScreenHeight - (pY + pHeight));
		}
		Fill( pX, pY, pWidth, pHeight, pColor, pColor, pColor, pColor);
	}

	
	/**
	 * Draws a filled rectangle with one colour per corner, blended across the interior.
	 */
	public static void Fill( float pX, float pY, float pWidth, float pHeight, int pColor1, int pColor2, int pColor3, int pColor4){
		// Shift into the drawing area past the 45-pixel left margin
		pX += 45;
		if(RenderSkip == true) return;
		int TempCount = 4;
		ByteBuffer TempPoints = ByteBuffer.allocateDirect( TempCount  * 8);
		TempPoints.order(ByteOrder.nativeOrder());
		FloatBuffer Points = TempPoints.asFloatBuffer();
		Points.put(pX);
		Points.put(pY);
		Points.put(pX + pWidth);
		Points.put(pY);
		// Corners go top-left, top-right, bottom-left, bottom-right, so the triangle strip forms
		// two triangles that share the diagonal and cover the rectangle.
		Points.put(pX);
		Points.put(pY + pHeight);
		Points.put(pX + pWidth);
		Points.put(pY + pHeight);
		Points.position(0);
		
		ByteBuffer Colors = ByteBuffer.allocateDirect(TempCount * 4);
		Colors.put( (byte)((pColor1 & 0x00FF0000)>> 16));
		Colors.put( (byte)((pColor1 & 0x0000FF00)>> 8));
		Colors.put( (byte)( pColor1 & 0x000000FF));
		Colors.put( (byte)((pColor1 & 0xFF000000)>> 24));
		
		Colors.put( (byte)((pColor2 & 0x00FF0000)>> 16));
		Colors.put( (byte)((pColor2 & 0x0000FF00)>> 8));
		Colors.put( (byte)( pColor2 & 0x000000FF));
		Colors.put( (byte)((pColor2 & 0xFF000000)>> 24));
		
		Colors.put( (byte)((pColor3 & 0x00FF0000)>> 16));
		Colors.put( (byte)((pColor3 & 0x0000FF00)>> 8));
		Colors.put( (byte)( pColor3 & 0x000000FF));
		Colors.put( (byte)((pColor3 & 0xFF000000)>> 24));
		
		Colors.put( (byte)((pColor4 & 0x00FF0000)>> 16));
		Colors.put( (byte)((pColor4 & 0x0000FF00)>> 8));
		Colors.put( (byte)( pColor4 & 0x000000FF));
		Colors.put( (byte)((pColor4 & 0xFF000000)>> 24));
		Colors.position(0);
		// Same alpha blending as Rect, so translucent fills show what is under them.
		GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		GL.glVertexPointer(2, GL10.GL_FLOAT, 0, Points);
		GL.glColorPointer(4, GL10.GL_UNSIGNED_BYTE, 0, Colors);
		GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		GL.glEnableClientState(GL10.GL_COLOR_ARRAY);
		GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, TempCount);
		GL.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		GL.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}
	
}
