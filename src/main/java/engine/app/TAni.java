/*
 * Loads a binary animation resource into a tree of actions, frames and drawable pieces ("bits")
 * and draws it through up to three sprite groups. Load_Ani reads the whole raw resource and checks
 * its header ID. It then takes sprites either from the caller or from the static GetSprite table,
 * and parses action records until the buffer ends. Put is called once per tick: it draws the
 * current frame and advances the shared playback state (CurrAction, CurrFrame, CurrDelay,
 * LoopCount). PutFrame2X merges each bit's own flip flags and tint with the caller's option bits
 * and colour before handing the bit to its sprite. Load_Ani must succeed before the drawing or
 * query methods are used, because they index stAction and lpSprite directly.
 */
package engine.app;

import CaldaLia.app.R;

import java.io.InputStream;

public class TAni {
	/**
	 * One drawable piece of a frame: an offset, a sprite group and image index, alpha, zoom in
	 * percent, angle, an RGB tint already blended at load time, flag bits, and a source area whose
	 * width and height are used to centre the piece.
	 */
	public class SBit {
		short X, Y;
		byte SpriteGroup;
		short SpriteIndex;
		short Alpha;
		short Zoom, Angle;
		short[] Color = new short[3];
		short Option;
		SArea stArea = new SArea();
	}
	
	/**
	 * Bits drawn together; Delay counts extra ticks, so in Put a frame lasts (Delay+1)*MasterDelay
	 * ticks.
	 */
	public class SFrame {
		short BitNumber, Delay;
		SBit[] stBit;
	}
	
	public class SAction {
		short FrameNumber;
		SFrame[] stFrame;
	}

	/**
	 * Maps an animation resource ID to up to three sprite resource IDs in Sprite_ID[0..2], with 0
	 * marking an unused slot that Load_Ani skips. An unlisted ID leaves the array untouched, so
	 * Load_Ani's zero-filled array then loads no sprites.
	 */
	public static void GetSprite(int AniID, int[] Sprite_ID) {
		switch(AniID) {
			case R.drawable.anx_bg_01_01:
				Sprite_ID[0] = R.drawable.spr_bg_01_01;
				Sprite_ID[1] = 0;
				Sprite_ID[2] = 0;
				break;
			case R.drawable.anx_bg_01_02:
				Sprite_ID[0] = R.drawable.spr_bg_01_02;
				Sprite_ID[1] = 0;
				Sprite_ID[2] = 0;
				break;
			case R.drawable.anx_bg_02_01:
				Sprite_ID[0] = R.drawable.spr_bg_02_01;
				Sprite_ID[1] = 0;
				Sprite_ID[2] = 0;
				break;
			case R.drawable.anx_bg_02_02:
				Sprite_ID[0] = R.drawable.spr_bg_02_02;
				Sprite_ID[1] = 0;
				Sprite_ID[2] = 0;
				break;
			case R.drawable.anx_bg_03_01:
				Sprite_ID[0] = R.drawable.spr_bg_03_01;
				Sprite_ID[1] = R.drawable.spr_bg_03_02;
				Sprite_ID[2] = 0;
				break;
			case R.drawable.anx_logo:
				Sprite_ID[0] = R.drawable.spr_logo;
				Sprite_ID[1] = 0;
				Sprite_ID[2] = 0;
				break;
			case R.drawable.anx_ninain1:
				Sprite_ID[0] = R.drawable.spr_nin1;
				Sprite_ID[1] = R.drawable.spr_nin2;
				Sprite_ID[2] = R.drawable.spr_g_01;
				break;
			case R.drawable.anx_ob_01:
				Sprite_ID[0] = R.drawable.spr_ob_01;
				Sprite_ID[1] = 0;
				Sprite_ID[2] = 0;
				break;
			case R.drawable.anx_ob_02:
				Sprite_ID[0] = R.drawable.spr_ob_01;
				Sprite_ID[1] = 0;
				Sprite_ID[2] = 0;
				break;
			case R.drawable.anx_ob_03:
				Sprite_ID[0] = R.drawable.spr_ob_01;
				Sprite_ID[1] = 0;
				Sprite_ID[2] = 0;
				break;
			case R.drawable.anx_tutorial:
				Sprite_ID[0] = R.drawable.spr_01;
				Sprite_ID[1] = 0;
				Sprite_ID[2] = 0;
				break;
			case R.drawable.anx_wow:
				Sprite_ID[0] = R.drawable.spr_wow;
				Sprite_ID[1] = 0;
				Sprite_ID[2] = 0;
				break;
			case R.drawable.anx_woweff:
				Sprite_ID[0] = R.drawable.spr_ob_01;
				Sprite_ID[1] = 0;
				Sprite_ID[2] = 0;
				break;
		}
	}
	
	//-------------------------------------------------------------------------- ゲームデータ抽出
	public void GetGameData(int action, int frame, int page, int idx, int[] pout_cnt,POINT[] pout_Pt, 
													int[] pout_Option, SIZE pout_size){//idx：画像番号など
		// Writes the x,y of every bit in the frame that uses image idx of group page into pout_Pt,
		// in bit order, and writes their count to pout_cnt[0]. pout_Pt must already hold POINT
		// objects for every match. If frame is past the action's end, the count is 0 and nothing
		// else is written.
		int nCnt =0;
		
		if(stAction[action].FrameNumber >frame){				//フレームがアクションの中にある場合
			SFrame lpFrame =	stAction[action].stFrame[frame];
			SBit lpBit;
			int	Option; //ﾘｿ-ｽのoptionだけを取り出す
			
			for(int i=0; i <lpFrame.BitNumber; i++){			//フレーム内のビットを調べるループ
				lpBit =stAction[action].stFrame[frame].stBit[i];
				if(lpBit.SpriteIndex == idx){			//画像のインデックスかつ画像郡が合っている場合
					if(lpBit.SpriteGroup == page){
						Option =0;
						
						pout_Pt[nCnt].x = lpBit.X;
						pout_Pt[nCnt].y = lpBit.Y;
						
						{
							boolean flag_x, flag_y;
							
							// Bit flags 0x40/0x80 are re-encoded as 0x20 for X, 0x10 for Y and
							// 0x30 for both, the encoding PutFrame2X hands to the sprite; e.g.
							// Option 0xC0 yields 0x30.
							flag_x = ((lpBit.Option & 0x40) != 0); //x反転
							flag_y = ((lpBit.Option & 0x80) != 0); //y反転
							
							if(flag_x && flag_y){//x,y反転
								Option |= 0x30;
							}	else if(flag_x){//x反転
								Option |= 0x20;
							}	else if(flag_y){//y反転
								Option |= 0x10;
							}
							
							if(pout_Option != null)
								pout_Option[nCnt] = Option;
						}
						
						nCnt++;
					}
				}
			}
			//画像のサイズ
			if(pout_size != null){
				// The size comes from group page even when no bit matched, so that sprite group
				// must be loaded.
				pout_size.cx = lpSprite[page].Get_SpriteSize(idx).cx;
				pout_size.cy = lpSprite[page].Get_SpriteSize(idx).cy;
			}
		}
		pout_cnt[0] = nCnt;
	}
	
	/**
	 * Indexed by a bit's SpriteGroup.
	 */
	public TSprite[] 	lpSprite=new TSprite[TDefine.MAX_SPRITEGROUP];						// ANXファイルが持ってるスプライトたち
	
	/**
	 * Copy of each action's FrameNumber, filled by Load_Ani.
	 */
	public int[] 		nMaxFrame=new int[128];						// アクションごとののフレーム数
	public SAction[] stAction= new SAction[TDefine.MAX_ACTION];				//アクション構造体の構造体
	
	/**
	 * Playback state read and advanced by Put; m_Frame holds the last frame drawn.
	 */
	public int		LoopNumber, LoopCount, MasterDelay, Timer, CurrDelay, CurrFrame, CurrAction, m_Frame;
	public boolean Pause;
	public float RotateX, RotateY;
	public int Alpha;
	/**
	 * Scratch values for decoding a bit's colour byte in Load_Ani.
	 */
	public byte TempColor;
	public byte TempLevel;
	
	/**
	 * Calls Delete on each sprite and clears the action tree; after this, Put and PutFrame2X
	 * return false for every action because the stAction entries are null.
	 */
	public void Delete(){
		int i, j, k;
		
		for(i=0; i<TDefine.MAX_SPRITEGROUP; i++){								//スプライト壊す
				if(lpSprite[i] != null){
					lpSprite[i].Delete();
				}
				lpSprite[i] = null;
			}
			for(i=0; i<TDefine.MAX_ACTION; i++){							//アクション構造体の構造体壊す
				if(stAction[i] != null){
					for(j=0; j<stAction[i].FrameNumber; j++){
						for(k=0; k<stAction[i].stFrame[j].BitNumber; k++){
							stAction[i].stFrame[j].stBit[k] = null;
						}
						stAction[i].stFrame[j].stBit = null;
						stAction[i].stFrame[j] = null;
					}
					stAction[i].stFrame = null;
					stAction[i] = null;
				}
			}
	}
	
	/**
	 * Sprites come from the GetSprite table for pResAniID.
	 */
	public boolean Load_Ani(int pLoopNumber, int pDelay, int pResAniID){
		return this.Load_Ani(pLoopNumber, pDelay, null, null, null, pResAniID);
	}

	//----------------------------------------------------------------------------------- ANXファイルロード
	//アニメ、アクション、フレーム関係なくロード、（ファイルはバイナリで記憶しているよ）、失敗すればfalseを返す、成功すればtrue
	public boolean Load_Ani(int pLoopNumber, int pDelay, TSprite pSprite1, TSprite pSprite2, TSprite pSprite3, int pResAniID) {
		// Layout after reading: a 4-byte ID that must equal 0xC07A, 96 skipped bytes, then action
		// records until the buffer ends. Each record holds an action byte and a frame-count byte;
		// each frame holds a bit-count byte and a delay byte, followed by 21 bytes per bit.
		// Returns false if reading throws or the ID does not match.
		InputStream Res;	//インプット
		byte[] tempBuffer;
		int Ret, ReadSize, TotalCount;
		int ID;
		int Pos=0;
		int[] spr_Id=new int[3];//最大3個までのスプライトID
		//ループ関係
		int Action, Frame, Bit;
		SBit lpBit;
		
		try{//バグの心配ときのおまじない
			Res	=TDraw.Context.getResources().openRawResource(pResAniID);//リソースを開く
			tempBuffer	=new byte[Res.available()];//テンポラリの変数を作って回わすよ
			
			// The buffer is sized from available(), then filled in chunks of at most 1024 bytes.
			ReadSize	=	1024;//一回の読み込みサイズ
			TotalCount	=	0;
			do {
				// Shrinks the last chunk so the read stays inside the buffer; a 2500-byte buffer
				// is read as 1024, 1024 and 452.
				if((TotalCount + ReadSize)	>	tempBuffer.length)
					ReadSize	=	tempBuffer.length	-	TotalCount ;//最大容量超えてんだから、ねぇ
				
				Ret	=	Res.read(tempBuffer, TotalCount, ReadSize) ;//ひたすら読み込むよ
				if(Ret >=	0){
					TotalCount	+=	Ret ;//トータルに読み込んだよ
				}
				else{
					// A negative return means end of stream; any unread tail of the buffer stays
					// zero.
					break ;
				}
			}while(TotalCount	!=	tempBuffer.length);
			
			Res.close();//終了
		}
		catch(Exception e) {//ブロック内容を実行中にバグが発生します～
			TSystem.Debug("TAni::Load()_FAIL", e.getMessage());//バグ発生してる時点でゲームやね
			return false;
		}
		
		ID=TSystem.ByteToInt(tempBuffer, Pos);//念のためのIDチェック
		Pos+=4;
		
		if(ID==0xC07A) {//AniIDを手に入れてそれと予め用意してたIDが一致するか確認だ
			// Pos is now 100, where the action records begin.
			Pos+=96;
			
			// The table is used only when all three arguments are null; if any is supplied, all
			// three slots are taken from the arguments, nulls included.
			if(pSprite1==null&&pSprite2==null&&pSprite3==null){//スプライトがないとか言うのか～っていうチェック
				//ぬるぽである場合の処理
				GetSprite(pResAniID, spr_Id);//資源つくり
				
				TSystem.Debug("TAni::Load()","ResId : " + pResAniID +"- Spi0 :" + spr_Id[0] + ", Spi1 :" + spr_Id[1] + ", Spi2 :" + spr_Id[2]);
				
				for(int i=0;i<TDefine.MAX_SPRITEGROUP;i++){
					// Zero entries are skipped; a failed Load_Sprite is only logged and the
					// TSprite stays in its slot.
					if(spr_Id[i]!=0){
						lpSprite[i]=new TSprite();
						if(!lpSprite[i].Load_Sprite(true, spr_Id[i])){//スプライトIDを基に画像集めるよ
							TSystem.Debug("TAni::Load()","LoadFail - SpiID :" + spr_Id[i]);
						}
					}
				}
			}
			else {//ぬるぽじゃない場合
				lpSprite[0]=pSprite1;
				lpSprite[1]=pSprite2;
				lpSprite[2]=pSprite3;
			}
			//ここからアクションデータの読み込み
			while(Pos<tempBuffer.length) {
				// The action index is the raw byte, and a later record with the same index
				// replaces the earlier one.
				Action=tempBuffer[Pos];//アクション
				Pos++;
				
				stAction[Action]=new SAction();
				stAction[Action].FrameNumber=TSystem.ByteToShort(tempBuffer[Pos]);//フレームの個数か？？
				nMaxFrame[Action]=stAction[Action].FrameNumber;
				Pos++;
				
				stAction[Action].stFrame=new SFrame[stAction[Action].FrameNumber];
				
				for(Frame=0; Frame<stAction[Action].FrameNumber; Frame++) {
					stAction[Action].stFrame[Frame]=new SFrame();
					
					stAction[Action].stFrame[Frame].BitNumber=TSystem.ByteToShort(tempBuffer[Pos]);//毎回のフレームのプロパティ
					Pos++;
					stAction[Action].stFrame[Frame].Delay=TSystem.ByteToShort(tempBuffer[Pos]);
					Pos++;
					
					stAction[Action].stFrame[Frame].stBit=new SBit[stAction[Action].stFrame[Frame].BitNumber];
					for(Bit=0; Bit<stAction[Action].stFrame[Frame].BitNumber; Bit++) {
						stAction[Action].stFrame[Frame].stBit[Bit]=new SBit();
						
						lpBit=stAction[Action].stFrame[Frame].stBit[Bit];
						lpBit.X=TSystem.ByteToShort(tempBuffer, Pos);
						Pos+=2;
						lpBit.Y=TSystem.ByteToShort(tempBuffer, Pos);
						Pos+=2;
						lpBit.SpriteGroup=tempBuffer[Pos];
						Pos++;
						lpBit.SpriteIndex=TSystem.ByteToShort(tempBuffer[Pos]);
						Pos++;
						lpBit.Alpha=TSystem.ByteToShort(tempBuffer[Pos]);
						Pos++;
						lpBit.Zoom=TSystem.ByteToShort(tempBuffer, Pos);
						Pos+=2;
						lpBit.Angle=TSystem.ByteToShort(tempBuffer, Pos);
						Pos+=2;
						// A zero colour byte means no tint (white); otherwise the high nibble
						// picks a ColorTable row and the low nibble is a level.
						TempColor=tempBuffer[Pos];//色の情報を取得
						Pos++;
						
						if(TempColor!=0) {
							// Masking with 0xFF before shifting keeps the row index in 0..15 even
							// when the byte is negative.
							TempLevel=(byte)(TempColor & 0xF);
							TempColor=(byte)((TempColor&0xFF)>>4);
							
							//0~255のどっかの色
							lpBit.Color[0]=(short)(TDefine.ColorTable[TempColor][0] * (15 - TempLevel) / 15);
							// Both passes use the factor (15-level)/15 with integer division. For
							// a table value of 200 at level 5: 200*10/15=133, then
							// 133+122*10/15=214. Level 0 always gives 255 and level 15 always
							// gives 0.
							lpBit.Color[1]=(short)(TDefine.ColorTable[TempColor][1] * (15 - TempLevel) / 15);
							lpBit.Color[2]=(short)(TDefine.ColorTable[TempColor][2] * (15 - TempLevel) / 15);
							
							lpBit.Color[0]=(short)(lpBit.Color[0] + (255 - lpBit.Color[0]) * (15 - TempLevel) / 15);
							lpBit.Color[1]=(short)(lpBit.Color[1] + (255 - lpBit.Color[1]) * (15 - TempLevel) / 15);
							lpBit.Color[2]=(short)(lpBit.Color[2] + (255 - lpBit.Color[2]) * (15 - TempLevel) / 15);
						}
						else {//カラーなし
							lpBit.Color[0]=255;
							lpBit.Color[1]=255;
							lpBit.Color[2]=255;
						}
						
						// Drawing reads bit 0x01 (alternate placement), 0x10 (adds sprite option
						// 0x200) and 0x40/0x80 (flips).
						lpBit.Option=TSystem.ByteToShort(tempBuffer[Pos]);
						Pos++;
						
						// Four 2-byte values; the drawing code reads only Width and Height.
						lpBit.stArea.Left=TSystem.ByteToShort(tempBuffer, Pos + 0);
						lpBit.stArea.Top=TSystem.ByteToShort(tempBuffer,  Pos +2);
						lpBit.stArea.Width=TSystem.ByteToShort(tempBuffer, Pos +4);
						lpBit.stArea.Height=TSystem.ByteToShort(tempBuffer, Pos+6);
						Pos+=8;
					}
				}
			}
			
			// CurrFrame and CurrAction are left as they were; Put resets them when the action
			// changes.
			CurrDelay=0;
			
			SetLoopNumber(pLoopNumber);//ループ回数を設定してカウントを0にするよ
			
			SetDelay(pDelay);
			Pause=false;
			
			return true;
		}
		else {
			TSystem.Debug("TAni::Load()","ID\u5a9b\u0080 \uf9cd\uc68e? ?\ub506\uc4ec : " + pResAniID);
			return false;
		}
	}
	
	/**
	 * A LoopNumber of 0 or less makes Put loop without end.
	 */
	public void SetLoopNumber(int pLoopNumber) {
		LoopNumber=pLoopNumber;
		LoopCount=0;
	}
	
	public void SetDelay(int pDelay) {
		// Clamped to at least 1 so that a frame's duration in Put is never zero.
		MasterDelay=(pDelay<1 ? 1 : pDelay);
		Timer=0;
	}
	
	public void SetRotateXY(int pRotateX, int pRotateY){
		RotateX =	pRotateX;
		RotateY =	pRotateY ;
	}

	/**
	 * Returns null for a group outside 0..MAX_SPRITEGROUP-1.
	 */
	public TSprite GetSprite(int pGroup) {
		return (pGroup>=0&&pGroup<TDefine.MAX_SPRITEGROUP ? lpSprite[pGroup] : null);
	}

	/**
	 * Sums Delay+1 over frames: all of them when imgFrame is 0, otherwise the first imgFrame
	 * frames. With delays 2,0,4, imgFrame 0 gives 9 and imgFrame 2 gives 4.
	 */
	public int GetFullDelayFrame(int pAction, int imgFrame) {
		int Frame=0;
		for(int i=0; stAction[pAction].FrameNumber != i; i++){
			if( imgFrame == 0 ||  imgFrame > i){
				Frame+=(stAction[pAction].stFrame[i].Delay + 1);//i番目のフレームのディレイ時間プラス１をフレームに加えます
			}
		}
		return Frame;
	}

	/**
	 * With bDelay, pFullFrame is an elapsed tick count, turned into a frame by subtracting each
	 * frame's Delay+1 until the result goes negative. With delays 2,0,4 and 3 ticks, frame 0
	 * leaves 0 and frame 1 leaves -1, so frame 1 is drawn. Counts past the end stop at the last
	 * frame. Returns the frame index used.
	 */
	public int PutFrame(int pX, int pY, int pAction, int pFullFrame, int pColor, float pZoom, float pDegree, int pOption, boolean bDelay) {
		int pFrame=0;
		
		if(bDelay) {
			for (int i = 0; i < 100; i++) {
				pFullFrame -= (stAction[pAction].stFrame[i].Delay + 1);
				if (pFullFrame < 0) {
					pFrame = i;
					break;
				}
				if (stAction[pAction].FrameNumber - 1 == i) {
					pFrame = i;
					break;
				}
			}
		}
		else {
			pFrame=pFullFrame;
		}
		
		PutFrame(pX, pY, pAction, pFrame, pColor, pZoom, pDegree, pOption);
		return pFrame;
	}

	public boolean PutFrame(float pX, float pY, int pAction, int pFrame, int pColor, float pZoom, float pDegree){
		return PutFrame(pX, pY, pAction, pFrame, pColor, pZoom, pDegree, 0);
	}
	
	public boolean PutFrame(float pX, float pY, int pAction, int pFrame, int pColor, float pZoom, float pDegree, int pOption) {
		return PutFrame2X(pX, pY, pAction, pFrame, pColor, pZoom, pDegree, pOption, false);
	}
	
	/**
	 * Draws every bit of one frame and changes no playback state except Alpha and m_Frame. Returns
	 * false at once if the action was never loaded.
	 */
	public boolean PutFrame2X(float pX, float pY, int pAction, int pFrame, int pColor, float pZoom, float pDegree, int pOption, boolean b2X) {		
		int Option=0;
		int R=0, G=0, B=0;
		int X=0, Y=0;
		
		if(stAction[pAction]==null){
			return false;
		}
		
		// Together these copy exactly the 0x100, 0x200 and 0x400 bits of pOption; the flip bits
		// are merged for each bit below.
		if((pOption&0x100)==0x100)
			Option|=0x100;
		if((pOption&0x200)==0x200)
			Option|=0x200;
		if((pOption&0x300)==0x300)
			Option|=0x300;
		if((pOption&0x400)==0x400)
			Option|=0x400;
		if((pOption&0x500)==0x500)
			Option|=0x500;
		if((pOption&0x600)==0x600)
			Option|=0x600;
		
			// 0~255のカラー値を抽出
		R=(pColor & 0x00FF0000) >> 16;
		// pColor is ARGB, and each bit's tint is scaled by these channels; R=128 roughly halves
		// the red.
		G=(pColor & 0x0000FF00) >> 8;
		B=(pColor & 0x000000FF);
			// アルファ値抽出
		Alpha=(pColor >> 24) & 0xFF;
			//フレーム上限チェック
		if(pFrame>=stAction[pAction].FrameNumber) pFrame=0;
			//フレーム数スプライト描画
		// Each bit starts from the pass-through flags; its own flips are added below.
		int BaseOption=Option;
		// The caller's flips negate the bit's offset. Through the else chain 0x10 wins, so 0x30
		// negates only X.
		for (int i=0;i<stAction[pAction].stFrame[pFrame].BitNumber;i++) {//スプライトの画像分ループ
			SBit lpBit=stAction[pAction].stFrame[pFrame].stBit[i];
			Option=BaseOption;
			if((lpBit.Option & 0x10 ) != 0){
				Option |=	0x200 ;
			}
			//描画座標
			X=lpBit.X;
			Y=lpBit.Y;
			
			if((pOption&0x10)==0x10)
				X=-X;	//反転(?)
			else
				
			if((pOption&0x20)==0x20)
				Y=-Y;
			else
				
			if((pOption&0x30)==0x30)
			{
				X=-X;
				Y=-Y;
			}
			// The bit's own flips are combined with the caller's. For example, a bit flipped on
			// both axes and drawn with pOption 0x10 gets 0x20, because the two X flips cancel.
			if((lpBit.Option & 0x40) != 0||(lpBit.Option & 0x80) != 0){//ビット自体の反転
				if((lpBit.Option & 0x40) != 0 && (lpBit.Option & 0x80) != 0){//x,y反転
					if((pOption&0x10)==0x10){//反転
						
						Option |=	0x20 ;
					}
					else if((pOption&0x20)==0x20){//またまた反転
						
						Option |=	0x10 ;
					}
					else if((pOption&0x30)==0x30) {
						
						Option |=	0 ;
					}
					else {
						
						Option |=	0x30;
					}
				}
				else if((lpBit.Option & 0x40) != 0){
					if((pOption&0x10)==0x10){
						Option |=	0x30;
					}
					else if((pOption&0x20)==0x20){
						
					}
					else if((pOption&0x30)==0x30) {
						Option |= 0x10;
					}
					else {
						Option |=	0x20;
					}
				}
				else if((lpBit.Option & 0x80) != 0){
					if((pOption&0x10)==0x10){
						
					}
					else if((pOption&0x20)==0x20){
						Option |=	0x30;
					}
					else if((pOption&0x30)==0x30) {
						Option |= 0x20 ;
					}
					else {
						Option |= 0x10;
					}
				}
			}
			else{//アニメーションによる反転
				// A bit with no flip of its own takes the caller's flip as is, checked in the
				// order 0x10, 0x20, 0x30.
				if((pOption&0x10)==0x10){//反転やな～～
					Option |=	0x10 ;
				}
				else if((pOption&0x20)==0x20){
					Option |=	0x20 ;
				}
				else if((pOption&0x30)==0x30) {
					Option |=	0x30 ;
				}
			}
			//イメージ平面回転のX,Y
			lpSprite[lpBit.SpriteGroup].SetRotateXY(-lpBit.X, -lpBit.Y);
			
			// Flag 0x01 places the bit from the unzoomed area size, the raw offset and an extra
			// half-height shift upward. Otherwise the bit is centred on area*Zoom/100 and the
			// caller-flipped offset: width 40, zoom 100, pZoom 1, X 10 and pX 100 give
			// 100-20+10=90.
			if ((lpBit.Option & 1) != 0) {
				lpSprite[lpBit.SpriteGroup].Put(
					pX - lpBit.stArea.Width / 2*pZoom + lpBit.X *pZoom,
					pY - lpBit.stArea.Height / 2*pZoom + lpBit.Y *pZoom - lpBit.stArea.Height / 2 *pZoom, lpBit.SpriteIndex ,
					TSystem.RGBAToColor(lpBit.Color[0] * R / 255, lpBit.Color[1]	* G / 255, lpBit.Color[2] * B / 255, lpBit.Alpha * Alpha /	255),
					lpBit.Zoom * pZoom / 100.0f, lpBit.Angle + pDegree, Option,b2X);				
			}
			else{
				//描画
				lpSprite[lpBit.SpriteGroup].Put(
					pX - lpBit.stArea.Width * lpBit.Zoom / 100.0f / 2.0f *pZoom + X *pZoom,
					pY - lpBit.stArea.Height *	lpBit.Zoom / 100.0f / 2.0f *pZoom + Y *pZoom, lpBit.SpriteIndex ,
					TSystem.RGBAToColor(lpBit.Color[0] * R / 255, lpBit.Color[1] * G	/ 255, lpBit.Color[2] * B / 255, lpBit.Alpha * Alpha / 255),
					lpBit.Zoom * pZoom /	100.0f, lpBit.Angle + pDegree, Option,b2X);
				
			}
			lpSprite[lpBit.SpriteGroup].SetRotateXY(0.0f, 0.0f);
			m_Frame =	pFrame ;
		}
		
		// An out-of-range frame was already reset to 0 above, so this expression is false whenever
		// the loop is reached.
		return !(pFrame<stAction[pAction].FrameNumber);
	}
	
	public boolean Put(float pX, float pY, int pAction, int pColor, float pZoom, float pDegree) {
		return Put(pX, pY, pAction, pColor, pZoom, pDegree, 0);
	}
	
	/**
	 * Each call draws the current frame and then advances one tick. A frame stays until CurrDelay
	 * reaches (Delay+1)*MasterDelay, so Delay 1 with MasterDelay 2 draws it on 5 calls. Returns
	 * true, drawing nothing, once LoopNumber loops are done; while Pause is set, the frame is
	 * drawn but does not advance.
	 */
	public boolean Put(float pX, float pY, int pAction, int pColor, float pZoom, float pDegree, int pOption) {
		if(stAction[pAction]==null)
			return false;
		if(LoopNumber>0&&LoopCount>=LoopNumber) {
			//エンド
			return true;
		}
		
		// Switching actions restarts at the first frame with a fresh delay count.
		if(CurrAction!=pAction) {//アクションが変わったら最初のフレームから
			CurrAction=pAction;
			CurrFrame=0;
			CurrDelay=0;
		}
		
		PutFrame(pX, pY, pAction, CurrFrame, pColor ,pZoom, pDegree, pOption);//現在のフレームを描画
		m_Frame=CurrFrame;
		if(Pause)
			return false;
		//CurrDelayとフレームのディレイとの差を見てる
		if(CurrDelay >= (stAction[pAction].stFrame[CurrFrame].Delay + 1) *	MasterDelay )
		{
			CurrFrame++;//ついに次行くケド
			CurrDelay=0;
			// Wrapping back to frame 0 counts one finished loop.
			if(stAction[pAction].FrameNumber==CurrFrame) {
				CurrFrame=0;
				LoopCount++;
			}
		}
		else
			CurrDelay++;
		return false;
	}
}
