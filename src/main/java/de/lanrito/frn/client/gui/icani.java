/*
 * Plays a sine tone of hz hertz for msecs milliseconds through the default audio output. It opens
 * an 8 kHz signed 8-bit mono line, writes one sample per call, then drains and closes it.
 */
package de.lanrito.frn.client.gui;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

public final class icani
{
	private static float sampleRate = 8000;
	public static void NTeDI(int hz, int msecs, double vol) throws LineUnavailableException {
		byte[] buf = new byte[1];
		AudioFormat af = new AudioFormat(sampleRate, 8, 1, true, false);
		SourceDataLine sdl;

		sdl = AudioSystem.getSourceDataLine(af);
		sdl.open(af);
		sdl.start();

		// msecs << 3 is msecs * 8 samples, which matches the 8000 Hz rate. For example, 250 ms
		// gives 2000 one-byte samples.
		for (int i = 0; i < msecs << 3; i++) {
			// One period spans 8000/hz samples, so a 1000 Hz tone repeats every 8 samples.
			double angle = i / (sampleRate / hz) * 2.0 * Math.PI;
			buf[0] = (byte) (Math.sin(angle) * 127f * vol);
			sdl.write(buf, 0, 1);
		}
		sdl.drain();
		sdl.stop();
		sdl.close();
	}
}
