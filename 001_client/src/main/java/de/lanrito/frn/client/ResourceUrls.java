/*
 * Resolves classpath URLs for the splash screen, the two monitor tree icons, nine state icons for
 * each of the cl, gw and pc families, and 22 emoticons. It also creates an Image for every
 * emoticon. The URLs sit in public static fields but only the private constructor assigns them, so
 * they stay null until getInstance has been called once. Later calls return the same object and
 * assign nothing again. Other code reads the fields directly, and emoticonImages turns an emoticon
 * URL back into its image.
 */
package de.lanrito.frn.client;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ResourceUrls {

	private static final Log log = LogFactory.getLog(ResourceUrls.class);
	/**
	 * Set by the first getInstance call; creating it is what fills every static field below.
	 */
	private static ResourceUrls instance = null;

	public static ResourceUrls getInstance() {
		if (instance == null)
			instance = new ResourceUrls();
		return instance;
	}

	/**
	 * Class.getResource returns null for a file that is not packaged, so any of these URLs can be
	 * null.
	 */
	public static URL splashScreen;
	
	/**
	 * Icons for the server and room nodes of the monitor tree.
	 */
	public static URL monitorServer;
	public static URL monitorRoom;
	/**
	 * Client family: each state maps to /resources/cl/cl-<state>.png, and the three RxOnly fields
	 * use the _rxOnly file variants.
	 */
	public static URL clQrv;
	public static URL clQrl;
	public static URL clQrt;
	public static URL clSpeaks;
	public static URL clMuted;
	public static URL clBlocked;
	public static URL clQrvRxOnly;
	public static URL clQrlRxOnly;
	public static URL clQrtRxOnly;
	/**
	 * The same nine states as the cl fields, resolved from /resources/gw with the gw- prefix.
	 */
	public static URL gwQrv;
	public static URL gwQrl;
	public static URL gwQrt;
	public static URL gwSpeaks;
	public static URL gwMuted;
	public static URL gwBlocked;
	public static URL gwQrvRxOnly;
	public static URL gwQrlRxOnly;
	public static URL gwQrtRxOnly;
	/**
	 * The same nine states again, resolved from /resources/pc with the pc- prefix.
	 */
	public static URL pcQrv;
	public static URL pcQrl;
	public static URL pcQrt;
	public static URL pcSpeaks;
	public static URL pcMuted;
	public static URL pcBlocked;
	public static URL pcQrvRxOnly;
	public static URL pcQrlRxOnly;
	public static URL pcQrtRxOnly;
	
	/**
	 * The 22 emoticon URLs; each one is also a key in emoticonImages.
	 */
	public static URL emoGrinning;
	public static URL emoSmile;
	public static URL emoFrowning;
	public static URL emoOpenmouth;
	public static URL emoAstonished;
	public static URL emoConfused;
	public static URL emoSunglasses;
	public static URL emoLol;
	public static URL emoAngry;
	public static URL emoTongue;
	public static URL emoFlushed;
	public static URL emoCry;
	public static URL emoEvil;
	public static URL emoTwisted;
	public static URL emoEyeroll;
	public static URL emoWink;
	public static URL emoExclamation;
	public static URL emoQuestion;
	public static URL emoIdea;
	public static URL emoArrow;
	public static URL emoNeutralface;
	public static URL emoMrgreen;
	/**
	 * The keys are the URL objects from the fields above, so look-ups must use those fields or
	 * URLs equal to them.
	 */
	public static Hashtable<URL, Image> emoticonImages; /* emoticon URL -> preloaded image */

	private ResourceUrls() {

		// The leading slash makes each path absolute from the classpath root rather than relative
		// to this class's package.
		splashScreen = this.getClass().getResource("/resources/SplashScreen.gif");
		
		monitorServer = this.getClass().getResource("/resources/monitor/server.png");
		monitorRoom = this.getClass().getResource("/resources/monitor/room.png");
		
		// Each file name repeats the field's state in lower case: qrv, qrl, qrt, speaks, muted and
		// blocked, plus the rxOnly forms of the first three.
		clQrv = this.getClass().getResource("/resources/cl/cl-qrv.png");
		clQrl = this.getClass().getResource("/resources/cl/cl-qrl.png");
		clQrt = this.getClass().getResource("/resources/cl/cl-qrt.png");
		clSpeaks = this.getClass().getResource("/resources/cl/cl-speaks.png");
		clMuted = this.getClass().getResource("/resources/cl/cl-muted.png");
		clBlocked = this.getClass().getResource("/resources/cl/cl-blocked.png");
		clQrvRxOnly = this.getClass().getResource("/resources/cl/cl-qrv_rxOnly.png");
		clQrlRxOnly = this.getClass().getResource("/resources/cl/cl-qrl_rxOnly.png");
		clQrtRxOnly = this.getClass().getResource("/resources/cl/cl-qrt_rxOnly.png");
		
		gwQrv = this.getClass().getResource("/resources/gw/gw-qrv.png");
		gwQrl = this.getClass().getResource("/resources/gw/gw-qrl.png");
		gwQrt = this.getClass().getResource("/resources/gw/gw-qrt.png");
		gwSpeaks = this.getClass().getResource("/resources/gw/gw-speaks.png");
		gwMuted = this.getClass().getResource("/resources/gw/gw-muted.png");
		gwBlocked = this.getClass().getResource("/resources/gw/gw-blocked.png");
		gwQrvRxOnly = this.getClass().getResource("/resources/gw/gw-qrv_rxOnly.png");
		gwQrlRxOnly = this.getClass().getResource("/resources/gw/gw-qrl_rxOnly.png");
		gwQrtRxOnly = this.getClass().getResource("/resources/gw/gw-qrt_rxOnly.png");
		
		pcQrv = this.getClass().getResource("/resources/pc/pc-qrv.png");
		pcQrl = this.getClass().getResource("/resources/pc/pc-qrl.png");
		pcQrt = this.getClass().getResource("/resources/pc/pc-qrt.png");
		pcSpeaks = this.getClass().getResource("/resources/pc/pc-speaks.png");
		pcMuted = this.getClass().getResource("/resources/pc/pc-muted.png");
		pcBlocked = this.getClass().getResource("/resources/pc/pc-blocked.png");
		pcQrvRxOnly = this.getClass().getResource("/resources/pc/pc-qrv_rxOnly.png");
		pcQrlRxOnly = this.getClass().getResource("/resources/pc/pc-qrl_rxOnly.png");
		pcQrtRxOnly = this.getClass().getResource("/resources/pc/pc-qrt_rxOnly.png");

		// Emoticon files sit together in /resources/emoicons, with one PNG per field named after
		// the emoticon.
		emoGrinning = this.getClass().getResource("/resources/emoicons/grinning.png");
		emoSmile = this.getClass().getResource("/resources/emoicons/smile.png");		
		emoFrowning = this.getClass().getResource("/resources/emoicons/frowning.png");
		emoOpenmouth = this.getClass().getResource("/resources/emoicons/openmouth.png");
		emoAstonished = this.getClass().getResource("/resources/emoicons/astonished.png");
		emoConfused = this.getClass().getResource("/resources/emoicons/confused.png");
		emoSunglasses = this.getClass().getResource("/resources/emoicons/sunglasses.png");
		emoLol = this.getClass().getResource("/resources/emoicons/lol.png");
		emoAngry = this.getClass().getResource("/resources/emoicons/angry.png");
		emoTongue = this.getClass().getResource("/resources/emoicons/tongue.png");
		emoFlushed = this.getClass().getResource("/resources/emoicons/flushed.png");
		emoCry = this.getClass().getResource("/resources/emoicons/cry.png");
		emoEvil = this.getClass().getResource("/resources/emoicons/evil.png");
		emoTwisted = this.getClass().getResource("/resources/emoicons/twisted.png");
		emoEyeroll = this.getClass().getResource("/resources/emoicons/eyeroll.png");
		emoWink = this.getClass().getResource("/resources/emoicons/wink.png");
		emoExclamation = this.getClass().getResource("/resources/emoicons/exclamation.png");
		emoQuestion = this.getClass().getResource("/resources/emoicons/question.png");
		emoIdea = this.getClass().getResource("/resources/emoicons/idea.png");
		emoArrow = this.getClass().getResource("/resources/emoicons/arrow.png");
		emoNeutralface = this.getClass().getResource("/resources/emoicons/neutralface.png");
		emoMrgreen = this.getClass().getResource("/resources/emoicons/mrgreen.png");

		// Toolkit.createImage returns at once and loads pixel data lazily when the image is first
		// drawn or measured, so a broken image file shows up at display time, not here.
		Toolkit tk = Toolkit.getDefaultToolkit();
		// A new table is created on each construction; since getInstance constructs only once, it
		// is filled once.
		emoticonImages = new Hashtable<URL, Image>();

		// A missing emoticon file gives a null URL, and Hashtable does not accept null keys, so
		// construction would then fail with an exception and getInstance would not return.
		emoticonImages.put(emoGrinning, tk.createImage(emoGrinning));
		emoticonImages.put(emoSmile, tk.createImage(emoSmile));
		emoticonImages.put(emoFrowning, tk.createImage(emoFrowning));
		emoticonImages.put(emoOpenmouth, tk.createImage(emoOpenmouth));
		emoticonImages.put(emoAstonished, tk.createImage(emoAstonished));
		emoticonImages.put(emoConfused, tk.createImage(emoConfused));
		emoticonImages.put(emoSunglasses, tk.createImage(emoSunglasses));
		emoticonImages.put(emoLol, tk.createImage(emoLol));
		emoticonImages.put(emoAngry, tk.createImage(emoAngry));
		emoticonImages.put(emoTongue, tk.createImage(emoTongue));
		emoticonImages.put(emoFlushed, tk.createImage(emoFlushed));
		emoticonImages.put(emoCry, tk.createImage(emoCry));
		emoticonImages.put(emoEvil, tk.createImage(emoEvil));
		emoticonImages.put(emoTwisted, tk.createImage(emoTwisted));
		emoticonImages.put(emoEyeroll, tk.createImage(emoEyeroll));
		emoticonImages.put(emoWink, tk.createImage(emoWink));
		emoticonImages.put(emoExclamation, tk.createImage(emoExclamation));
		emoticonImages.put(emoQuestion, tk.createImage(emoQuestion));
		emoticonImages.put(emoIdea, tk.createImage(emoIdea));
		emoticonImages.put(emoArrow, tk.createImage(emoArrow));
		emoticonImages.put(emoNeutralface, tk.createImage(emoNeutralface));
		// After the last entry, the table holds exactly the 22 emoticons declared above, each
		// keyed by its own field's URL.
		emoticonImages.put(emoMrgreen, tk.createImage(emoMrgreen));
		
	}
	
}
