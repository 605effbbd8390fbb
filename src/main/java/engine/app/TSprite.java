/*
 * Loads sprite sheets from zipped resource files into OpenGL ES 1.x textures and draws frames of
 * them as textured quads. Load_Sprite reads the first zip entry, from a downloaded file or a raw
 * resource. From its header it takes the texture size, the pixel format and a fixed table of frame
 * rectangles, then uploads the remaining bytes. It registers the sprite in the 64-slot
 * TDraw.SprID/TDraw.Sprite tables, so a later load of the same resource ID shares it through
 * selfSpr. Many public methods forward to selfSpr and do their work in a Self_ counterpart, so the
 * instance owning the texture and frame table draws. Each draw records its screen box in
 * stPutArea, which the IsUse/IsPush/IsDown/IsUp checks hand to TInput, while Restore rebuilds the
 * texture reusing Width, Height and Format from the first load.
 */
package engine.app;

import CaldaLia.app.NinjaBounce;

import android.content.res.Resources;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.microedition.khronos.opengles.GL10;

// DrawGLES
//==============================================================================
public class TSprite 
{
	// DrawGLES
	SurfaceView			View;
	/**
	 * GL handle cached from TDraw.GL at load and restore; every draw call below goes through it.
	 */
	GL10				GL; 
	
	/**
	 * Instance that really holds the texture and frame table: this sprite after a fresh load, or
	 * the already-registered sprite when the same resource ID was loaded before. A load that finds
	 * no free slot does not set it, and Delete and Self_Delete clear it.
	 */
	TSprite				selfSpr;
	/**
	 * Resource ID of the loaded sheet; also the key compared against TDraw.SprID in Delete and in
	 * the reload check.
	 */
	int					ResID;

	// Textrue
	boolean				Anti;
	/**
	 * Pixel format read from the sheet header: 0 is RGBA bytes, 1 is RGBA 4444, 2 is RGB 565 and 3
	 * is RGBA 5551; any other value uploads no image.
	 */
	int					Format;
	/**
	 * Texture size in pixels from the header, used both for the upload and to turn frame
	 * rectangles into 0..1 texture coordinates.
	 */
	int					Width;
	int					Height;
	/**
	 * One-element array because glGenTextures and glDeleteTextures take an array and an offset;
	 * ID[0] is the GL texture name.
	 */
	int [] ID = new int[1];			
	
	// User 
	float				RotateX;
	/**
	 * RotateX and RotateY shift the rotation pivot away from the frame center, in unzoomed frame
	 * pixels; Load_Sprite resets both to 0.
	 */
	float				RotateY;
	
	// Buffer
    ByteBuffer 			tempLocRect		= ByteBuffer.allocateDirect(48);
    /**
     * Direct buffers sized for one quad: 48 bytes hold four vertices of three floats, 32 bytes
     * hold four pairs of texture coordinates, and 16 bytes hold four RGBA byte colors.
     */
    ByteBuffer 			tempAreaRect	= ByteBuffer.allocateDirect(32);
    ByteBuffer 			tempColors		= ByteBuffer.allocateDirect(16);
	   
	// Area Resource
	public	int        	mFrameCnt;
	/**
	 * Frame rectangles (Left, Top, Width, Height in texture pixels) read from the sheet header;
	 * the elements are created only inside Load_Sprite after the reload check, so an instance that
	 * took the reload path leaves them null and is used through selfSpr.
	 */
	SArea [] stFrameArea	= new SArea[TDefine.MAX_FRAME];
	/**
	 * Scratch rectangle for Self_PutArea: the part of the texture actually sampled.
	 */
	SArea				stUserArea	= new SArea();
	/**
	 * Screen box of the last frame placed by a draw; it stays unchanged when a draw is culled, and
	 * the touch checks test against it.
	 */
	public	SArea		stPutArea	= new SArea();
	
	// Resource Name
    String 				m_pResName = null;


	// Draw Buffer
	float [] texCoords =
	{	
 		1.0f, 0.0f,
		1.0f, 1.0f,
		0.0f, 1.0f,
		0.0f, 0.0f,
 		1.0f, 0.0f,
		1.0f, 1.0f,
		0.0f, 1.0f,
		0.0f, 0.0f,
 		1.0f, 0.0f,
		1.0f, 1.0f,
		0.0f, 1.0f,
		0.0f, 0.0f,
 		1.0f, 0.0f,
		1.0f, 1.0f,
		0.0f, 1.0f,
		0.0f, 0.0f,
 		1.0f, 0.0f,
		1.0f, 1.0f,
		0.0f, 1.0f,
		0.0f, 0.0f,
 		1.0f, 0.0f,
		1.0f, 1.0f,
		0.0f, 1.0f,
		0.0f, 0.0f,
	};
	
	// Self Set
    SIZE				Self_SpriteSize = new SIZE();
    
    // Additional
	float [] mpxy = new float[8];

	//==============================================================================//
	// 리소스 로드
	//==============================================================================//
	public boolean Load(boolean pAnti, int pResSpriteID) { return Load_Sprite(pAnti, 1, 1, null, pResSpriteID); }
	/**
	 * Same as Load: no download file name, so the sheet comes from the raw resource.
	 */
	public boolean Load_Sprite(boolean pAnti, int pResSpriteID)	{ return Load_Sprite(pAnti, 1, 1, null, pResSpriteID); }
	/**
	 * Rebuilds the texture on whichever instance owns it; returns false when reading the sheet
	 * fails.
	 */
	public boolean Restore() 
	{
		boolean bRet;
		
		if(selfSpr == null)	bRet = SelfRestore();
		else				bRet = selfSpr.SelfRestore();

		return bRet;
	}
	
	/**
	 * Generates a new texture name and re-uploads the pixel data from the source used at load: the
	 * downloaded file m_pResName if it still exists, otherwise raw resource ResID. The header is
	 * not parsed again, so Width, Height, Format and the frame table from Load_Sprite are reused,
	 * and filtering follows the stored Anti flag.
	 */
	public boolean SelfRestore()
    {
    	GL			= TDraw.GL;

    	// Texture
    	GL.glGenTextures(1, ID, 0);
    	// Binding the new name makes the upload and filter settings below apply to it; ID[0] is
    	// replaced by that name.
    	GL.glBindTexture(GL10.GL_TEXTURE_2D, ID[0]);
	
       	// Alpha
       	GL.glEnable(GL10.GL_BLEND);
    	
    	// Res
    	byte [] ReadBuffer = null;
    	int		ReadSize;
    	int		ReadPos;
    	int		TotalCount;
    	
    	try
    	{
        	InputStream Zip;
    		if(m_pResName != null){
    	 		// getDir with mode 0 is the app's private "Download" directory; a missing file
    	 		// falls back to the raw resource.
    	 		File f = new File(NinjaBounce.me.getDir("Download", 0), m_pResName);
    	 		if (f.isFile()) {
    	        	Zip = new FileInputStream(f);
        		} else {
         	       	Resources 	Res = TDraw.Context.getResources();
         	      	Zip = Res.openRawResource(ResID);
    	 		}
    		} else {
         	   	Resources 	Res = TDraw.Context.getResources();
         	   	Zip = Res.openRawResource(ResID);
        	} 

			ZipInputStream 		Res 	= new ZipInputStream(Zip);
			ZipEntry			entry 	= null;

			// Uses the first entry of the archive as the sprite data; a file with none fails.
			if ((entry = Res.getNextEntry()) == null) 	{ Res.close(); return false; }

			// The whole entry is read into memory at its recorded size; if the archive does not
			// record the size, getSize returns -1, the allocation throws, and the catch below
			// returns false.
			ReadBuffer 		= new byte[(int) entry.getSize()];
			ReadSize		= 1024;
			TotalCount		= 0;
		 
			while(true)
			{
	    		// Requests at most 1024 bytes at a time, shrinking the last request to what
	    		// remains; a 2500-byte entry is requested as 1024, 1024 and 452 bytes.
	    		if((TotalCount+ReadSize) > ReadBuffer.length)	ReadSize = ReadBuffer.length - TotalCount;
	    		int Ret = Res.read(ReadBuffer, TotalCount, ReadSize);
	    		// If the stream ends before the buffer is full, the rest stays zero and the upload
	    		// still goes ahead.
	    		if(Ret < 0)			break;
	    		
	    		TotalCount		+= Ret;
	    		if(TotalCount == ReadBuffer.length)
	    		{
	    			break;
	    		}
			}
			
			Res.close();
			Zip.close();
    	}
    	catch(Exception e)
    	{
    		// Any exception while opening or reading, including a missing raw resource, is logged
    		// and reported as false.
    		TSystem.Debug("TSprite::Restore()", e.getMessage());
    		return false;
    	}
		
		// Skip the header and the frame table
		ReadPos		= 2060;
		// 2060 is the 12-byte header plus 256 frame records of 8 bytes (12 + 256*8), the offset
		// Load_Sprite reaches after its frame loop when TDefine.MAX_FRAME is 256.
		ByteBuffer ImageBuffer = ByteBuffer.allocateDirect(ReadBuffer.length - ReadPos);
		ImageBuffer.put(ReadBuffer, ReadPos, ReadBuffer.length - ReadPos);
		// rewind sets the position back to 0 so glTexImage2D reads from the first pixel byte.
		ImageBuffer.rewind();  
		ReadBuffer = null;
		
		// An unknown Format leaves the new texture without an image.
		switch(Format)
		{
		case 0 :
			GL.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, Width, Height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ImageBuffer);
			break;
		case 1 :
			GL.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, Width, Height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_SHORT_4_4_4_4 , ImageBuffer);
			break;
		case 2 :
			GL.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB,  Width, Height, 0, GL10.GL_RGB,  GL10.GL_UNSIGNED_SHORT_5_6_5  , ImageBuffer);
			break;
		case 3 :
			GL.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, Width, Height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_SHORT_5_5_5_1 , ImageBuffer);
			break;
		}
	
    	if(Anti){
	    	GL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	    	GL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    	}else{
	    	GL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
	    	GL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
    	}
    	
    	return true;
    }
	
	public SIZE Get_SpriteSize(int idx)
	{
		SIZE 				size;
			
		if(selfSpr == null)	size = Self_Get_SpriteSize(idx);
		else				size = selfSpr.Self_Get_SpriteSize(idx);

		return size;
	}
	/**
	 * Fills and returns the shared Self_SpriteSize object, so a caller that keeps the result sees
	 * it overwritten on the next call; idx must be below TDefine.MAX_FRAME.
	 */
	public SIZE Self_Get_SpriteSize(int idx)
	{
		Self_SpriteSize.cx = stFrameArea[idx].Width;
		Self_SpriteSize.cy = stFrameArea[idx].Height;

		return Self_SpriteSize;
	}
	
	public boolean Load_Sprite(boolean pAnti, int pCol, int pRow, int pResSpriteID)	{ return Load_Sprite(pAnti, pCol, pRow, null, pResSpriteID); }
	/**
	 * With a file name, the file in the download directory is tried first, then the raw resource.
	 */
	public boolean Load(boolean pAnti, int pCol, int pRow, String pResName, int pResSpriteID)	{ return Load_Sprite(pAnti, pCol, pRow, pResName, pResSpriteID); }

	/**
	 * Loads sheet pResSpriteID, or reuses an already-registered sprite with the same ID. Returns
	 * true on reuse or success, and false if the archive cannot be opened or read. A non-null
	 * pResName that names an existing file in the download directory takes precedence over the raw
	 * resource and is kept for Restore.
	 */
	public boolean Load_Sprite(boolean pAnti, int pCol, int pRow, String pResName, int pResSpriteID)
    {
		System.gc();
		
    	// Check ReLoad
    	for(int i=0; i<64; i++)
		{
			// A slot value of 0 marks a free slot.
			if(TDraw.SprID[i] == 0)		continue;
			if(TDraw.SprID[i] == pResSpriteID)
			{
				// The same ID is already loaded, so this instance becomes a handle to that sprite
				// and does no loading of its own.
				selfSpr = TDraw.Sprite[i];
				// A registered sprite whose ResID is 0 is torn down through Delete, and loading
				// continues below.
				if(selfSpr.ResID != 0)
				{
					TSystem.Debug("TSprite::Load()", selfSpr.ResID+" ReLoad Success");
					return true;
				}
				else Delete();
				
				// Only the first matching slot is considered.
				break;
			}
		}
    	
    	// Filtering is always nearest; pAnti is not applied
    	boolean UseAnti = false;
    	
    	// Draw
    	GL			= TDraw.GL;

    	// Frame
    	for(int i=0; i<TDefine.MAX_FRAME; i++)	stFrameArea[i] = new SArea();

    	// Texture
    	GL.glGenTextures(1, ID, 0);
    	// The texture is generated and bound before the resource check, so a non-positive ID still
    	// yields a texture name with no image.
    	GL.glBindTexture(GL10.GL_TEXTURE_2D, ID[0]);
	
       	// Alpha
       	GL.glEnable(GL10.GL_BLEND);

    	// Load only when a resource ID is given
    	if(pResSpriteID > 0)	{

	    	int		Col;
	    	
	    	byte [] ReadBuffer = null;
	    	int		ReadSize;
	    	int		ReadPos;
	    	int		TotalCount;
	    	
	    	try
	    	{
	        	InputStream Zip;
	    		if(pResName != null){
	    	 		// Only a file that exists sets m_pResName; a missing one falls back to the raw
	    	 		// resource.
	    	 		File f = new File(NinjaBounce.me.getDir("Download", 0), pResName);
	    	 		if (f.isFile()) {
	    	        	Zip = new FileInputStream(f);
	    				m_pResName = pResName;
	        		} else {
	         	       	Resources 	Res = TDraw.Context.getResources();
	         	      	Zip = Res.openRawResource(pResSpriteID);
	    	 		}
	    		} else {
	         	   	Resources 	Res = TDraw.Context.getResources();
	         	   	Zip = Res.openRawResource(pResSpriteID);
	        	} 

				ZipInputStream 		Res 	= new ZipInputStream(Zip);
				ZipEntry			entry 	= null;

				// A file with no archive entry (empty, cut short or no zip) fails the load.
				if ((entry = Res.getNextEntry()) == null) { Res.close(); return false; }

				// The entry is buffered in full with the same read loop as SelfRestore.
				ReadBuffer 		= new byte[(int) entry.getSize()];
				ReadSize		= 1024;
				TotalCount		= 0;
			 
				while(true)
				{
		    		if((TotalCount+ReadSize) > ReadBuffer.length)	ReadSize = ReadBuffer.length - TotalCount;
		    		int Ret = Res.read(ReadBuffer, TotalCount, ReadSize);
		    		if(Ret < 0)			break;
		    		TotalCount		+= Ret;
		    		if(TotalCount == ReadBuffer.length)
		    		{
		    			break;
		    		}
				}
				
				Res.close();
				Zip.close();

	    	}
	    	catch(Exception e)
	    	{
	    		TSystem.Debug("TSprite::Load()__FAIL_FAIL", e.getMessage());
	    		return false;
	    	}
	    	
			// Header layout: int width at 0, int height at 4 and int format at 8, decoded by
			// TSystem.ByteToInt, then MAX_FRAME records of four shorts.
			Width		= TSystem.ByteToInt(ReadBuffer, 0);
			Height		= TSystem.ByteToInt(ReadBuffer, 4);
			Format		= TSystem.ByteToInt(ReadBuffer, 8);
			// Offset of the first frame record, right after the three header ints.
			ReadPos		= 12;

			// Every record is read whatever number of frames the sheet uses, so the pixel data
			// starts at 12 + 8*MAX_FRAME.
			for(Col=0; Col<TDefine.MAX_FRAME; Col++)
			{
				// Each record holds Left, Top, Width and Height as shorts at offsets 0, 2, 4 and
				// 6.
				stFrameArea[Col].Left			= TSystem.ByteToShort(ReadBuffer, ReadPos+0);
				stFrameArea[Col].Top			= TSystem.ByteToShort(ReadBuffer, ReadPos+2);
				stFrameArea[Col].Width			= TSystem.ByteToShort(ReadBuffer, ReadPos+4);
				stFrameArea[Col].Height			= TSystem.ByteToShort(ReadBuffer, ReadPos+6);
				ReadPos		+= 8;
			}
			   	
			// Everything after the frame table is the raw pixel block for glTexImage2D; it must
			// cover Width*Height pixels at the Format's size, so 64x64 in format 2 needs 8192
			// bytes.
			ByteBuffer ImageBuffer = ByteBuffer.allocateDirect(ReadBuffer.length - ReadPos);
			ImageBuffer.put(ReadBuffer, ReadPos, ReadBuffer.length - ReadPos);
			ImageBuffer.rewind();  
			ReadBuffer = null;
			
			switch(Format)
			{
			case 0 :
				GL.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, Width, Height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ImageBuffer);
				break;
			case 1 :
				GL.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, Width, Height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_SHORT_4_4_4_4 , ImageBuffer);
				break;
			case 2 :
				GL.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB,  Width, Height, 0, GL10.GL_RGB,  GL10.GL_UNSIGNED_SHORT_5_6_5  , ImageBuffer);
				break;
			case 3 :
				GL.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, Width, Height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_SHORT_5_5_5_1 , ImageBuffer);
				break;
			}

		}

    	if(UseAnti){
	    	GL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	    	GL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    	}else{
	    	GL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
	    	GL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
    	}
	    	  	
    	// User   

    	Anti = UseAnti;
		RotateX 					= 0f;
		RotateY 					= 0f;
    	
    	// Set
       	tempLocRect.order(ByteOrder.nativeOrder());
       	// Native order is set because GL reads the floats written through the asFloatBuffer views,
       	// and those views take this buffer's order; tempColors holds single bytes and needs none.
       	tempAreaRect.order(ByteOrder.nativeOrder());

    	// Save
    	ResID = pResSpriteID;

    	// Register
    	for(int i=0; i<64; i++)
		{
			// Registers in the first free slot; if all 64 are taken, the sprite is not registered
			// and selfSpr is not set.
			if(TDraw.SprID[i] != 0)		continue;
			
			// The ID is stored as is, so an ID of 0 leaves the slot looking free to the next scan.
			TDraw.SprID[i] 		= pResSpriteID;
			TDraw.Sprite[i]		= this;
			// After a fresh load selfSpr points at this instance, so forwarded calls land on
			// itself.
			selfSpr				= TDraw.Sprite[i];
			TSystem.Debug("TSprite::Load()", ResID+" "+i+" Load Success");
			break;
		}
   	
    	return true;
    }

	//==============================================================================//
	// 리소스 삭제
	//==============================================================================//
    public void Delete()
    {
		// With an owner set, the registry slot holding the owner's ResID is cleared and the
		// textures of that slot's sprite, the owner and this instance are deleted; without one,
		// only this instance's texture is deleted. Afterward selfSpr is null, so later calls act
		// on this instance.
		if(selfSpr != null)
		{
			for(int i=0; i<64; i++)
			{
				// Matches by the owner's ResID, so deleting through any handle of a shared sheet
				// clears the shared slot.
				if(TDraw.SprID[i] != selfSpr.ResID)		continue;
				TSystem.Debug("TSprite::Delete()", i+" "+ResID);
				TDraw.Sprite[i].selfSpr.Self_Delete();
				TDraw.Sprite[i].Self_Delete();
				TDraw.Sprite[i].selfSpr = null;
				TDraw.Sprite[i] = null;
				// Zero marks the slot free for the next Load_Sprite.
				TDraw.SprID[i] =0;
				break;
			}
			
			if(selfSpr != null)
				selfSpr.Self_Delete();
			
			Self_Delete();
			selfSpr = null;
			
		}
		else
		{
			Self_Delete();
			TSystem.Debug("TSprite::Delete()", ""+ResID);
		}
	
    }
   
    /**
     * Releases this instance's GL texture name and drops its owner link; it calls TDraw.GL
     * directly, so a current GL context is needed.
     */
    public void Self_Delete()
    {
    	// Texture
    	TDraw.GL.glDeleteTextures(1, ID, 0);
    	
    	selfSpr = null;
    	
    	System.gc();
    }
    
	//==============================================================================//
	// 사용 정보
	//============================================================================== 
    public void SetRotateXY(float pX, float pY)
    {
    	// Pivot offsets are stored on the owning instance, so every handle of a shared sheet uses
    	// the same ones.
    	if(selfSpr == null) Self_SetRotateXY(pX, pY);
		else				selfSpr.Self_SetRotateXY(pX, pY);
    }
    
    public void Self_SetRotateXY(float pX, float pY)
    {
    	RotateX = pX;
    	RotateY = pY;
    }
    
    public int GetAlpha()
    {
    	int Alpha;
    	// Byte 3 of the color buffer is the alpha of the first vertex of the last quad this owner
    	// drew; the mask turns the signed byte into 0..255, and the result is 0 before any draw.
    	if(selfSpr == null)	{ Alpha = tempColors.get(3) & 0xFF; }
    	else			{ Alpha = selfSpr.tempColors.get(3) & 0xFF; }
    	
    	return Alpha;
    }
    // 프레임 정보 얻기
    public int GetFrameWidth(int pFrame)	{ return (selfSpr==null ? stFrameArea[pFrame].Width : selfSpr.stFrameArea[pFrame].Width  ); } 
    /**
     * Frame sizes are unzoomed texture pixels from the header.
     */
    public int GetFrameHeight(int pFrame)	{ return (selfSpr==null ? stFrameArea[pFrame].Height : selfSpr.stFrameArea[pFrame].Height); }

    public boolean IsUse()								{ return IsUse(0);	}
    /**
     * Touch tests use the screen box recorded by the last draw, with pIndex passed to TInput; the
     * forms without an argument test index 0.
     */
    public boolean IsUse(int pIndex)					{ return (selfSpr==null?    TInput.IsUse(pIndex, stPutArea)    : TInput.IsUse(pIndex, selfSpr.stPutArea)); }
    
    public boolean IsPush()								{ return IsPush(0);	}
    public boolean IsPush(int pIndex)					{ return (selfSpr==null?   TInput.IsPush(pIndex, stPutArea)   : TInput.IsPush(pIndex, selfSpr.stPutArea)); } 
    
    public boolean IsDown()								{ return IsDown(0);	}
    public boolean IsDown(int pIndex)					{ return (selfSpr==null?   TInput.IsDown(pIndex, stPutArea)   : TInput.IsDown(pIndex, selfSpr.stPutArea)); } 
    
    public boolean IsUp()								{ return IsUp(0);	}
    public boolean IsUp(int pIndex) 					{ return (selfSpr==null?     TInput.IsUp(pIndex, stPutArea)     : TInput.IsUp(pIndex, selfSpr.stPutArea)); }
  
    //==============================================================================//
	// 그리기
	//==============================================================================//

	public void Put(float pX, float pY, int pFrame, int pColor)	{
		if(selfSpr == null)	Self_Put(pX, pY, pFrame, pColor); 
		else				selfSpr.Self_Put(pX, pY, pFrame, pColor); 
	}  
    public void Self_Put(float pX, float pY, int pFrame, int pColor)	
    { 
    	// Defaults are zoom 1, angle 0 and option 0; the call goes back through Put, so the owner
    	// forwarding happens again.
    	Put(pX, pY, pFrame, pColor, 1F, 0F, 0); 	
    } 
 
    public void Put(float pX, float pY, int pFrame, int pColor, int pOption)	 	 
    { 
    	if(selfSpr == null)	Self_Put(pX, pY, pFrame, pColor, pOption);
		else				selfSpr.Self_Put(pX, pY, pFrame, pColor, pOption);
    }    
    public void Self_Put(float pX, float pY, int pFrame, int pColor, int pOption)	 	 
    { 
    	Put(pX, pY, pFrame, pColor, 1F, 0F, pOption); 	
    }    
    /**
     * Subtracts the same 45 that Self_Put adds to x, so the frame lands at pX itself: pX 100
     * reaches Self_Put as 55 and is drawn at 100.
     */
    public void PutOri(float pX, float pY, int pFrame, int pColor, float pZoom, float pDegree, int pOption)
    {
    	Self_Put(pX-45f, pY, pFrame, pColor, pZoom, pDegree, pOption);
    }
    public void Put(float pX, float pY, int pFrame, int pColor, float pZoom, float pDegree, int pOption)
    {
    	// Unlike the other Put overloads this one does not check selfSpr itself; the forwarding
    	// happens in the eight-argument Put that Self_Put calls.
    	Self_Put(pX, pY, pFrame, pColor, pZoom, pDegree, pOption);
    }
    /**
     * Wide switches to the looser culling in Self_Put; one zoom is used for both axes.
     */
    public void Put(float pX, float pY, int pFrame, int pColor, float pZoom, float pDegree, int pOption, boolean pWide)
    { 
    	if(selfSpr == null)	Self_Put(pX, pY, pFrame, pColor, pZoom, pZoom, pDegree, pOption, pWide);
		else				selfSpr.Self_Put(pX, pY, pFrame, pColor, pZoom, pZoom, pDegree, pOption, pWide);
    }
    public void Self_Put(float pX, float pY, int pFrame, int pColor, float pZoom, float pDegree, int pOption)	 	 
    { 
    	// Uniform zoom: pZoom is used as both the width and the height factor.
    	Put(pX, pY, pFrame, pColor, pZoom, pZoom, pDegree, pOption);
    } 

    /**
     * Forwarding point reached by most Put chains; it ends in the nine-argument Self_Put with Wide
     * false.
     */
    public void Put(float pX, float pY, int pFrame, int pColor, float pWZoom, float pHZoom, float pDegree, int pOption)	 	 
    { 
    	if(selfSpr == null)	Self_Put(pX, pY, pFrame, pColor, pWZoom, pHZoom, pDegree, pOption);
		else				selfSpr.Self_Put(pX, pY, pFrame, pColor, pWZoom, pHZoom, pDegree, pOption);
    }  
    
    //==============================================================================//
	// 그리기( Float 좌표, Color 세분화 )
	//==============================================================================//
	public void Put(float [] pxy, int pFrame, int [] pColor, float pZoom, int pOption)
	{
		// A reloaded sprite draws through the instance that holds the texture and frames.
		if(selfSpr != null)	{ selfSpr.Put(pxy, pFrame, pColor, pZoom, pOption); return; }
    	// Draws a frame onto a free quad given as four x,y corners in pxy, in the same 0 1 / 2 3
    	// order as the texture coordinates, with one ARGB color per corner in pColor. There is no
    	// culling, no RenderSkip check and no mirroring.
    	FloatBuffer LocRect;
    	FloatBuffer AreaRect;
    	
	    int 	i;
	    int		pX, pY;
	    float 	x, y,	w, h;
	    float	pWZoom, pHZoom;
	    byte 	p1, p2, p3, p4;
	    
		for(i=0; i<4; i++)	{
			// Corners are copied to mpxy with the same 45 added to x that Self_Put applies.
			mpxy[i*2+0] = pxy[i*2+0]+45f;
			mpxy[i*2+1] = pxy[i*2+1];
		}

		// Center of the four corners
		pX = 0;			pY = 0;
		pWZoom = pZoom; pHZoom = pZoom;
		// pX and pY are ints, so each += truncates the running sum and /= 4 is integer division;
		// corners at x 45, 55, 55 and 45 give a center of 50.
		for(i=0; i<4; i++)	{ pX += mpxy[i*2+0];	pY += mpxy[i*2+1]; }
		pX /= 4;		pY /= 4;

		// The recorded put area is a frame-sized box around the center scaled by pZoom, not the
		// bounds of the corners.
		w = stFrameArea[pFrame].Width*pWZoom;
		h = stFrameArea[pFrame].Height*pHZoom;
	
		stPutArea.Left			= (short) (pX-w/2F);
		stPutArea.Top				= (short) (pY-h/2F);
		stPutArea.Width			= (short) (w);
		stPutArea.Height			= (short) (h);
		   
		// Draw
	    GL.glPushMatrix();

		//bind
		if(TDraw.BindTextureID != ID[0])
		{
			GL.glBindTexture(GL10.GL_TEXTURE_2D, ID[0]);
		}
	
    	// Check State
    	GL.glEnable(GL10.GL_TEXTURE_2D);
		switch (pOption & 0xF00) {
		case TDefine.RENDER_NORMAL:
			GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			break;
		case TDefine.RENDER_NONE:
			GL.glBlendFunc(GL10.GL_ZERO, GL10.GL_ONE);
			break;
		case TDefine.RENDER_ADD:
			GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			break;
		case TDefine.RENDER_SUBTRACT:
			GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			break;
		case TDefine.RENDER_MULTIPLE:
			GL.glBlendFunc(GL10.GL_ZERO, GL10.GL_SRC_COLOR);
			break;
		}
	
    	//========================================
    	// 좌표 변환	
    	//========================================
		// Rotate
    	GL.glTranslatef(pX,pY, 1);
		// Rotation by 0 leaves the quad unrotated; with the translate above, the scale makes pZoom
		// grow the corners around their center, so at zoom 2 a corner 10 px from the center ends
		// 20 px away.
		GL.glRotatef(0	, 0, 0, 1);
		GL.glScalef( pWZoom, pHZoom, 1); 					// 확대 축소
		
    	// LocRect
		LocRect = tempLocRect.asFloatBuffer();
		// Corner positions are stored relative to the center so the scale acts around it.
		LocRect.put(mpxy[0] - pX);
		LocRect.put(mpxy[1] - pY);
		LocRect.put(0);
		LocRect.put(mpxy[2] - pX);
		LocRect.put(mpxy[3] - pY);
		LocRect.put(0);
		LocRect.put(mpxy[4] - pX);
		LocRect.put(mpxy[5] - pY);
		LocRect.put(0);
		LocRect.put(mpxy[6] - pX);
		LocRect.put(mpxy[7] - pY);
		LocRect.put(0);
		LocRect.position(0);
		GL.glVertexPointer(3, GL10.GL_FLOAT, 0, LocRect);
    	GL.glEnableClientState(GL10.GL_VERTEX_ARRAY); 
        
        //========================================
    	// 텍스쳐 좌표
    	//========================================
    	if(Anti)
    	{
			// With Anti the sampled area is inset by half a texel on each side: Left 0 and frame
			// width 32 in a 256-wide texture give u from 0.5/256 to 31.5/256.
			x = (float)(stFrameArea[pFrame].Left+0.5)/Width;
			y = (float)(stFrameArea[pFrame].Top+0.5)/Height;
			w = (stFrameArea[pFrame].Width-1.f)/Width;
			h = (stFrameArea[pFrame].Height-1.f)/Height;
    	}
    	else
    	{
			// Without Anti the frame edges map exactly: Left 64 and width 32 in a 256-wide texture
			// give u from 0.25 to 0.375.
			x = (float)stFrameArea[pFrame].Left/Width;
			y = (float)stFrameArea[pFrame].Top/Height;
			w = (float)stFrameArea[pFrame].Width/Width;
			h = (float)stFrameArea[pFrame].Height/Height;
    	}
    	
    	// 0 1
    	// 2 3
		AreaRect = tempAreaRect.asFloatBuffer();	
		AreaRect.put(x);	AreaRect.put(y);
		AreaRect.put(x+w);	AreaRect.put(y);
		AreaRect.put(x);	AreaRect.put(y+h);
		AreaRect.put(x+w);	AreaRect.put(y+h);
		AreaRect.position(0);
		GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, AreaRect);
		GL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	
		//========================================
    	// 색상
    	//========================================
		// One color per corner
		p1 = (byte) (( pColor[0] & 0x00FF0000) >> 16);
		// Each int is 0xAARRGGBB and is stored as R, G, B, A bytes, the component order
		// glColorPointer reads; 0x80FF0000 becomes FF 00 00 80.
		p2 = (byte) (( pColor[0] & 0x0000FF00) >>  8);
		p3 = (byte) (( pColor[0] & 0x000000FF) >>  0);
		p4 = (byte) (( pColor[0] & 0xFF000000) >> 24);
		tempColors.put(p1); 
		tempColors.put(p2); 
		tempColors.put(p3); 
		tempColors.put(p4); 
		
		p1 = (byte) (( pColor[1] & 0x00FF0000) >> 16);
		p2 = (byte) (( pColor[1] & 0x0000FF00) >>  8);
		p3 = (byte) (( pColor[1] & 0x000000FF) >>  0);
		p4 = (byte) (( pColor[1] & 0xFF000000) >> 24);
		tempColors.put(p1); 
		tempColors.put(p2); 
		tempColors.put(p3); 
		tempColors.put(p4); 
		
		p1 = (byte) (( pColor[2] & 0x00FF0000) >> 16);
		p2 = (byte) (( pColor[2] & 0x0000FF00) >>  8);
		p3 = (byte) (( pColor[2] & 0x000000FF) >>  0);
		p4 = (byte) (( pColor[2] & 0xFF000000) >> 24);
		tempColors.put(p1); 
		tempColors.put(p2); 
		tempColors.put(p3); 
		tempColors.put(p4); 
		
		p1 = (byte) (( pColor[3] & 0x00FF0000) >> 16);
		p2 = (byte) (( pColor[3] & 0x0000FF00) >>  8);
		p3 = (byte) (( pColor[3] & 0x000000FF) >>  0);
		p4 = (byte) (( pColor[3] & 0xFF000000) >> 24);
		tempColors.put(p1); 
		tempColors.put(p2); 
		tempColors.put(p3); 
		tempColors.put(p4); 
		
		// The four groups fill the 16-byte buffer; resetting the position lets GL read it from the
		// start and lets the next draw overwrite it there.
		tempColors.position(0);
		GL.glColorPointer(4, GL10.GL_UNSIGNED_BYTE, 0, tempColors);
		GL.glEnableClientState(GL10.GL_COLOR_ARRAY);
     

		
		//==============================================================================//
    	// Draw
		GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		
		// Client states and texturing are switched off after the draw, so each draw method sets up
		// all the state it needs; the blend function is left as set.
		GL.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    	GL.glDisable(GL10.GL_TEXTURE_2D);
		GL.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		GL.glDisableClientState(GL10.GL_COLOR_ARRAY);
		
		// Pops the translate, rotate and scale pushed for this quad.
		GL.glPopMatrix();
		//==============================================================================//

	}

    public void Self_Put(float pX, float pY, int pFrame, int pColor, float pWZoom, float pHZoom, float pDegree, int pOption)	{ Self_Put(pX, pY, pFrame, pColor, pWZoom, pHZoom, pDegree, pOption, false); }
    /**
     * Places frame pFrame with its box anchored by the alignment bits, culls it and records
     * stPutArea. It then draws the frame rotated by pDegree about its center plus RotateX, RotateY
     * and scaled by pWZoom and pHZoom. pOption packs alignment in bits 0-3, mirroring in bits 4-7
     * and blending in bits 8-11.
     */
    public void Self_Put(float pX, float pY, int pFrame, int pColor, float pWZoom, float pHZoom, float pDegree, int pOption, boolean Wide)	 	 
    { 
    	FloatBuffer LocRect;
    	FloatBuffer AreaRect;
    	
	    float 	x, y,	w, h,	s;
	    float	cx, cy;
	    byte 	p1, p2, p3, p4;
	    
		// 좌표 및 크기
		x = pX + 45f;
		// x was shifted right by 45 pixels above; y is used as given.
		y = pY;
		// Box size in screen pixels is the frame size times the zoom.
		w = stFrameArea[pFrame].Width*pWZoom;
		h = stFrameArea[pFrame].Height*pHZoom;

	   	// Check Option
		switch(pOption & 0x0F)
		{
			// Alignment moves the top-left corner so pX,pY becomes the named anchor of the zoomed
			// box: ALIGN_CENTER with a 40x20 frame at zoom 1 and pX,pY of 100,50 gives x = 145 -
			// 20 = 125 and y = 50 - 10 = 40. A value matching no case acts like top-left.
			case TDefine.ALIGN_LEFTTOP 	: break;
			case TDefine.ALIGN_TOP	: x -= stFrameArea[pFrame].Width*pWZoom/2F; break;	// 가운데
			case TDefine.ALIGN_RIGHTTOP	: x -= stFrameArea[pFrame].Width*pWZoom; break;		// 오른쪽
			case TDefine.ALIGN_RIGHT	: x -= stFrameArea[pFrame].Width*pWZoom; y -= stFrameArea[pFrame].Height*pHZoom/2F; break;
			case TDefine.ALIGN_RIGHTBOTTOM	: x -= stFrameArea[pFrame].Width*pWZoom; y -= stFrameArea[pFrame].Height*pHZoom; break;
			case TDefine.ALIGN_BOTTOM	: x -= stFrameArea[pFrame].Width*pWZoom/2F; y -= stFrameArea[pFrame].Height*pHZoom; break;
			case TDefine.ALIGN_LEFTBOTTOM	: y -= stFrameArea[pFrame].Height*pHZoom; break;
			case TDefine.ALIGN_LEFT	: y -= stFrameArea[pFrame].Height*pHZoom/2F; break;
			case TDefine.ALIGN_CENTER	: x -= stFrameArea[pFrame].Width*pWZoom/2F; y -= stFrameArea[pFrame].Height*pHZoom/2F; break;
		}
	
		// 화면 벗어남
    	if(!Wide) { 
    		// Normal culling skips a box lying wholly left of or above the screen, or starting at
    		// or past its right or bottom edge.
    		if((x+w < 0) || (y+h < 0) || (x >= TDraw.Width) || (y >= TDraw.Height))				return;
    	} else {
    		// Wide culling allows a margin of 1.2 times the larger side on the left and top, so a
    		// 100x50 box may start at x = -120, and reaches out to twice the screen size on the
    		// right and bottom.
    		s = TSystem.MAX(w, h) * 1.2f;
    		if((x < (-s)) || (y < (-s)) || (x >= (TDraw.Width*4/2)) || (y >= (TDraw.Height*4/2)))				return;
    	}

		// Set before the RenderSkip check, so touch areas stay current even when drawing is
		// skipped.
		stPutArea.Left			= (short) x;
		stPutArea.Top				= (short) y;
		stPutArea.Width			= (short) w;
		stPutArea.Height			= (short) h;

		// Skip
		if(TDraw.RenderSkip)		return;
		   
		// Draw
	    GL.glPushMatrix();
	
		//bind
		if(TDraw.BindTextureID != ID[0])
		{
			// The bind is skipped when TDraw.BindTextureID already names this texture.
			GL.glBindTexture(GL10.GL_TEXTURE_2D, ID[0]);
		}
	
    	// Check State
    	GL.glEnable(GL10.GL_TEXTURE_2D);
		// Blend mode comes from bits 8-11; a value matching no case keeps the blend function of
		// the previous draw, and RENDER_SUBTRACT sets the same function as RENDER_ADD here.
		switch(pOption & 0xF00)
		{
		case TDefine.RENDER_NORMAL :	GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA); break;
		case TDefine.RENDER_NONE :	GL.glBlendFunc(GL10.GL_ZERO, GL10.GL_ONE); break;
		case TDefine.RENDER_ADD :	GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE); break;
		case TDefine.RENDER_SUBTRACT :	GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE); break;
		case TDefine.RENDER_MULTIPLE : GL.glBlendFunc(GL10.GL_ZERO, GL10.GL_SRC_COLOR);break;
		}
	
    	//========================================
    	// 좌표 변환	
    	//========================================
    	// 회전 기준 좌표
		cx = stFrameArea[pFrame].Width/2   + RotateX;
		// The pivot is the frame center plus RotateX, RotateY; Width/2 is integer division on a
		// short, so a 41-pixel frame gives 20.
		cy = stFrameArea[pFrame].Height/2  + RotateY;
    	
		// Rotate
    	GL.glTranslatef(cx*pWZoom+x, cy*pHZoom+y, 0);
		// The translate places the pivot at its zoomed offset from the box corner, then rotation
		// and scale apply around it; the 40x20 example at zoom 1 translates to 145,50, and
		// vertices at ±20, ±10 land on 125..165 by 40..60.
		GL.glRotatef(pDegree, 0, 0, 1);
		GL.glScalef( pWZoom, pHZoom, 1); 					// 확대 축소

		// LocRect
		LocRect = tempLocRect.asFloatBuffer();
		// Vertices are in frame pixels relative to the pivot, in strip order top-left, top-right,
		// bottom-left, bottom-right.
		LocRect.put(-cx);							LocRect.put(-cy);							LocRect.put(0);
		LocRect.put(stFrameArea[pFrame].Width-cx);	LocRect.put(-cy);							LocRect.put(0);
		LocRect.put(-cx);							LocRect.put(stFrameArea[pFrame].Height-cy);	LocRect.put(0);
		LocRect.put(stFrameArea[pFrame].Width-cx);	LocRect.put(stFrameArea[pFrame].Height-cy);	LocRect.put(0);
		LocRect.position(0);
		GL.glVertexPointer(3, GL10.GL_FLOAT, 0, LocRect);
    	GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	
        //========================================
    	// 텍스쳐 좌표
    	//========================================
    	if(Anti){
			x = (float)(stFrameArea[pFrame].Left+0.5)/Width;
			y = (float)(stFrameArea[pFrame].Top+0.5)/Height;
			w = (stFrameArea[pFrame].Width-1.f)/Width;
			h = (stFrameArea[pFrame].Height-1.f)/Height;
    	}else{
			x = (float)stFrameArea[pFrame].Left/Width;
			y = (float)stFrameArea[pFrame].Top/Height;
			w = (float)stFrameArea[pFrame].Width/Width;
			h = (float)stFrameArea[pFrame].Height/Height;
    	}
    	
    	// 0 1
    	// 2 3
		AreaRect = tempAreaRect.asFloatBuffer();	
		// Mirroring swaps which texture corner each vertex samples while the vertices stay put; a
		// value matching no case writes nothing, so the coordinates left in tempAreaRect by an
		// earlier draw are used.
		switch(pOption & 0xF0)
		{
		case TDefine.MIRROR_NONE :
	    	AreaRect.put(x); AreaRect.put(y);
			AreaRect.put(x+w); AreaRect.put(y);
			AreaRect.put(x); AreaRect.put(y+h);
			AreaRect.put(x+w); AreaRect.put(y+h);
			break;
		case TDefine.MIRROR_H:	// Mirrored left-right
	    	AreaRect.put(x+w); AreaRect.put(y);
			AreaRect.put(x); AreaRect.put(y);
			AreaRect.put(x+w); AreaRect.put(y+h);
			AreaRect.put(x); AreaRect.put(y+h);

			break;
		case TDefine.MIRROR_V :	// Mirrored top-bottom
			AreaRect.put(x); AreaRect.put(y+h);
			AreaRect.put(x+w); AreaRect.put(y+h);
			AreaRect.put(x); AreaRect.put(y);
			AreaRect.put(x+w); AreaRect.put(y);
			break;
		case TDefine.MIRROR_HV :	// All Flipped
	    	AreaRect.put(x+w); AreaRect.put(y+h);
			AreaRect.put(x); AreaRect.put(y+h);
			AreaRect.put(x+w); AreaRect.put(y);
			AreaRect.put(x); AreaRect.put(y);
			break;
		}
	
		AreaRect.position(0);
		GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, AreaRect);
		GL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	
		//========================================
    	// 색상
    	//========================================
		p1 = (byte) ((pColor & 0x00FF0000) >> 16);
		// Same split into R, G, B, A bytes as in the corner-color Put, repeated for all four
		// vertices.
		p2 = (byte) ((pColor & 0x0000FF00) >>  8);
		p3 = (byte) ((pColor & 0x000000FF) >>  0);
		p4 = (byte) ((pColor & 0xFF000000) >> 24);
		
		tempColors.put(p1); 
		tempColors.put(p2); 
		tempColors.put(p3); 
		tempColors.put(p4); 
		tempColors.put(p1); 
		tempColors.put(p2); 
		tempColors.put(p3); 
		tempColors.put(p4); 
		tempColors.put(p1); 
		tempColors.put(p2); 
		tempColors.put(p3); 
		tempColors.put(p4); 
		tempColors.put(p1); 
		tempColors.put(p2); 
		tempColors.put(p3); 
		tempColors.put(p4); 
		
		tempColors.position(0);
		GL.glColorPointer(4, GL10.GL_UNSIGNED_BYTE, 0, tempColors);
		GL.glEnableClientState(GL10.GL_COLOR_ARRAY);
     

		
		//==============================================================================//
    	// Draw
		GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		
		GL.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    	GL.glDisable(GL10.GL_TEXTURE_2D);
		GL.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		GL.glDisableClientState(GL10.GL_COLOR_ARRAY);
		
		GL.glPopMatrix();
		//==============================================================================//

    } 
    
    
    //==============================================================================//
    // Area
    //==============================================================================//
    public void PutArea(float pX, float pY, int pFrame, SArea pArea, int pColor, int pOption)	{
		// Draws only a sub-rectangle of a frame: pArea gives Left and Top relative to the frame
		// and the Width and Height to cut, and null draws the whole frame.
		if(selfSpr == null)		Self_PutArea(pX, pY, pFrame, pArea, pColor, pOption);
		else					selfSpr.Self_PutArea(pX, pY, pFrame, pArea, pColor, pOption);
    	
    }
    public void Self_PutArea(float pX, float pY, int pFrame, SArea pArea, int pColor, int pOption)	 	 
    { 
    	// Defaults are zoom 1 and angle 0; the call goes back through PutArea to forward to the
    	// owner.
    	PutArea(pX, pY, pFrame, pArea, pColor, 1F, 0F, pOption); 	
    } 

    public void PutArea(float pX, float pY, int pFrame, SArea pArea, int pColor, float pZoom, float pDegree, int pOption)	{
		if(selfSpr == null)		Self_PutArea(pX, pY, pFrame, pArea, pColor, pZoom, pDegree, pOption);
		else					selfSpr.Self_PutArea(pX, pY, pFrame, pArea, pColor, pZoom, pDegree, pOption);
    }
    public void Self_PutArea(float pX, float pY, int pFrame, SArea pArea, int pColor, float pZoom, float pDegree, int pOption)	 	 
    { 
    	// Uniform zoom used for both axes.
    	Self_PutArea(pX, pY, pFrame, pArea, pColor, pZoom, pZoom, pDegree, pOption); 	
    } 
    
    /**
     * Works like the nine-argument Self_Put, but the size, alignment and pivot come from the cut
     * rectangle stUserArea. Culling keeps a 1.3 times margin on the left and top only, and there
     * is no Wide mode.
     */
    public void Self_PutArea(float pX, float pY, int pFrame, SArea pArea, int pColor, float pWZoom, float pHZoom, float pDegree, int pOption)	 	 
    { 
    	FloatBuffer LocRect;
    	FloatBuffer AreaRect;
    	
	    float x, y, w, h, s;
	    float	cx, cy;
	    byte p1, p2, p3, p4;
	    
	   	// Check Option
		x = pX + 45f;
		y = pY;
		if(pArea == null)
		{
			stUserArea.Left		= stFrameArea[pFrame].Left;
			stUserArea.Top		= stFrameArea[pFrame].Top;
			stUserArea.Width	= stFrameArea[pFrame].Width;
			stUserArea.Height	= stFrameArea[pFrame].Height;
		}
		else
		{
			// The cut is offset inside the frame: a frame at Left 64, Top 0 with pArea 8, 4, 16,
			// 16 samples texture pixels 72..88 by 4..20. The sum is cast to short, so positions
			// beyond 32767 wrap.
			stUserArea.Left		= (short) (stFrameArea[pFrame].Left+pArea.Left);
			stUserArea.Top		= (short) (stFrameArea[pFrame].Top+pArea.Top);
			stUserArea.Width	= pArea.Width;
			stUserArea.Height	= pArea.Height;
		}

		// 좌표 및 크기
		w = stUserArea.Width*pWZoom;
		// Zoomed box size; the alignment below uses it directly rather than recomputing it from
		// the frame.
		h = stUserArea.Height*pHZoom;
		
		// 기본 좌표 수정
		switch(pOption & 0x0F)
		{
			case TDefine.ALIGN_LEFTTOP :									break;
			case TDefine.ALIGN_TOP : x -= w/2F;							break;	// 가운데
			case TDefine.ALIGN_RIGHTTOP : x -= w;							break;	// 오른쪽
			case TDefine.ALIGN_RIGHT : x -= w; y -= h/2F;					break;
			case TDefine.ALIGN_RIGHTBOTTOM : x -= w; y -= h;					break;
			case TDefine.ALIGN_BOTTOM : x -= w/2F; y -= h;					break;
			case TDefine.ALIGN_LEFTBOTTOM : y -= h;							break;
			case TDefine.ALIGN_LEFT : y -= h/2F;							break;
			case TDefine.ALIGN_CENTER : x -= w/2F; y -= h/2F;				break;
		}

		// 좌표
		s = TSystem.MAX(w, h)*1.3F;
		// A 100x50 box may start as far left as x = -130 before it is culled; the right and bottom
		// limits are the screen edges.
		if((x < (-s)) || (y < (-s)) || (x >= TDraw.Width) || (y >= TDraw.Height))		return;
		// Recorded before the RenderSkip check, as in Self_Put.
		stPutArea.Left			= (short) x;
		stPutArea.Top				= (short) y;
		stPutArea.Width			= (short) w;
		stPutArea.Height			= (short) h;

		// Skip
		if(TDraw.RenderSkip)		return;
		   
		// Draw
	    GL.glPushMatrix();
	
		//bind
		if(TDraw.BindTextureID != ID[0])
		{
			GL.glBindTexture(GL10.GL_TEXTURE_2D, ID[0]);
		}
	
    	// Check State
    	GL.glEnable(GL10.GL_TEXTURE_2D);
		switch(pOption & 0xF00)
		{
		case TDefine.RENDER_NORMAL :	GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA); break;
		case TDefine.RENDER_NONE :	GL.glBlendFunc(GL10.GL_ZERO, GL10.GL_ONE); break;
		// Additive mode here uses GL_ONE for the source, so the source color is added without
		// weighting by alpha, unlike Self_Put.
		case TDefine.RENDER_ADD :	GL.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE); break;
		case TDefine.RENDER_SUBTRACT :	GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE); break;
		case TDefine.RENDER_MULTIPLE : GL.glBlendFunc(GL10.GL_ZERO, GL10.GL_SRC_COLOR);break;
		}
	
    	//========================================
    	// 좌표 변환	
    	//========================================
    	// 회전 기준 좌표
		cx = stUserArea.Width/2   + RotateX;
		// The pivot comes from the cut size, with the same integer halving and RotateX, RotateY
		// offset as Self_Put.
		cy = stUserArea.Height/2  + RotateY;
		
		// Rotate
    	GL.glTranslatef(cx*pWZoom+x, cy*pHZoom+y, 0);
		GL.glRotatef(pDegree, 0, 0, 1);
		GL.glScalef( pWZoom, pHZoom, 1); 					// 확대 축소

		// LocRect
		LocRect = tempLocRect.asFloatBuffer();
		LocRect.put(-cx);				LocRect.put(-cy);				LocRect.put(0);
		LocRect.put(stUserArea.Width-cx);	LocRect.put(-cy);				LocRect.put(0);
		LocRect.put(-cx);				LocRect.put(stUserArea.Height-cy);LocRect.put(0);
		LocRect.put(stUserArea.Width-cx);	LocRect.put(stUserArea.Height-cy);LocRect.put(0);
		LocRect.position(0);
		GL.glVertexPointer(3, GL10.GL_FLOAT, 0, LocRect);
    	GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	
        //========================================
    	// 텍스쳐 좌표
    	//========================================
    	if(Anti){
			// Texture coordinates of the cut, with the half-texel inset when Anti is set.
			x = (float)(stUserArea.Left+0.5)/Width;
			y = (float)(stUserArea.Top+0.5)/Height;
			w = (stUserArea.Width-1.f)/Width;
			h = (stUserArea.Height-1.f)/Height;
    	}
    	else{
			x = (float)stUserArea.Left/Width;
			y = (float)stUserArea.Top/Height;
			w = (float)stUserArea.Width/Width;
			h = (float)stUserArea.Height/Height;
    	}
    	
    	// 0 1
    	// 2 3
		AreaRect = tempAreaRect.asFloatBuffer();	
		switch(pOption & 0xF0)
		{
		case TDefine.MIRROR_NONE :
	    	AreaRect.put(x); AreaRect.put(y);
			AreaRect.put(x+w); AreaRect.put(y);
			AreaRect.put(x); AreaRect.put(y+h);
			AreaRect.put(x+w); AreaRect.put(y+h);
			break;
		case TDefine.MIRROR_H:	// Mirrored left-right
	    	AreaRect.put(x+w); AreaRect.put(y);
			AreaRect.put(x); AreaRect.put(y);
			AreaRect.put(x+w); AreaRect.put(y+h);
			AreaRect.put(x); AreaRect.put(y+h);

			break;
		case TDefine.MIRROR_V :	// Mirrored top-bottom
			AreaRect.put(x); AreaRect.put(y+h);
			AreaRect.put(x+w); AreaRect.put(y+h);
			AreaRect.put(x); AreaRect.put(y);
			AreaRect.put(x+w); AreaRect.put(y);
			break;
		case TDefine.MIRROR_HV :	// All Flipped
	    	AreaRect.put(x+w); AreaRect.put(y+h);
			AreaRect.put(x); AreaRect.put(y+h);
			AreaRect.put(x+w); AreaRect.put(y);
			AreaRect.put(x); AreaRect.put(y);
			break;
		}
	
		AreaRect.position(0);
		GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, AreaRect);
		GL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	
		//========================================
    	// 색상
    	//========================================
		p1 = (byte) ((pColor & 0x00FF0000) >> 16);
		p2 = (byte) ((pColor & 0x0000FF00) >>  8);
		p3 = (byte) ((pColor & 0x000000FF) >>  0);
		p4 = (byte) ((pColor & 0xFF000000) >> 24);
		
		tempColors.put(p1); 
		tempColors.put(p2); 
		tempColors.put(p3); 
		tempColors.put(p4); 
		tempColors.put(p1); 
		tempColors.put(p2); 
		tempColors.put(p3); 
		tempColors.put(p4); 
		tempColors.put(p1); 
		tempColors.put(p2); 
		tempColors.put(p3); 
		tempColors.put(p4); 
		tempColors.put(p1); 
		tempColors.put(p2); 
		tempColors.put(p3); 
		tempColors.put(p4); 
		
		tempColors.position(0);
		GL.glColorPointer(4, GL10.GL_UNSIGNED_BYTE, 0, tempColors);
		GL.glEnableClientState(GL10.GL_COLOR_ARRAY);
     

		
		//==============================================================================//
    	// Draw
		GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		
		GL.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    	GL.glDisable(GL10.GL_TEXTURE_2D);
		GL.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		GL.glDisableClientState(GL10.GL_COLOR_ARRAY);
		
		GL.glPopMatrix();
		//==============================================================================//
   } 
    
} 
//==============================================================================
