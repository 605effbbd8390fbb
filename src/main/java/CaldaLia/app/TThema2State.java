/*
 * Theme-two tuning of wave speeds, creation percentages and a wave count.
 */
package CaldaLia.app;

class TThema2State {
	int  	nWaveUpSpeed;
	int  	nWaveDwSpeed;
	int  	nWaveUpMakePer;
	int  	nWaveDwMakePer;
	int  	nWaveDumyMakePer;
	int  	nWaveDumyCnt;
	int  	nWaveTpSpeed;
}
