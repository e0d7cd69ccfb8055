package de.lanrito.frn.client;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds classpath URLs for the server, room, client, gateway and PC state icons and the emoticons,
 * plus emoticon images built from those URLs. All fields are static but are only set by the
 * private constructor, so each stays null until getInstance() has run once.
 */
public class ClientIcons {
	private static Log log = LogFactory.getLog(ClientIcons.class);

	/**
	 * Server symbol icon.
	 */
	public static URL serverIcon;
	
	/**
	 * Room symbol icon.
	 */
	public static URL roomIcon;
	
	/**
	 * Client symbol icon (QRV).
	 */
	public static URL clQrvIcon;
	
	/**
	 * Client symbol icon (QRL).
	 */
	public static URL clQrlIcon;
	
	/**
	 * Client symbol icon (QRT).
	 */
	public static URL clQrtIcon;
	
	/**
	 * Client symbol icon (speaks).
	 */
	public static URL clSpeaksIcon;
	
	/**
	 * Client symbol icon (muted).
	 */
	public static URL clMutedIcon;
	
	/**
	 * Client symbol icon (blocked).
	 */
	public static URL clBlockedIcon;
	
	/**
	 * Client symbol icon (QRV, receive only).
	 */
	public static URL clQrvRxOnlyIcon;
	
	/**
	 * Client symbol icon (QRL, receive only).
	 */
	public static URL clQrlRxOnlyIcon;

	/**
	 * Client symbol icon (QRT, receive only).
	 */
	public static URL clQrtRxOnlyIcon;

	/**
	 * Gateway symbol icon (QRV).
	 */
	public static URL gwQrvIcon;
	
	/**
	 * Gateway symbol icon (QRL).
	 */
	public static URL gwQrlIcon;
	
	/**
	 * Gateway symbol icon (QRT).
	 */
	public static URL gwQrtIcon;
	
	/**
	 * Gateway symbol icon (speaks).
	 */
	public static URL gwSpeaksIcon;
	
	/**
	 * Gateway symbol icon (muted).
	 */
	public static URL gwMutedIcon;
	
	/**
	 * Gateway symbol icon (blocked).
	 */
	public static URL gwBlockedIcon;
	
	/**
	 * Gateway symbol icon (QRV, receive only).
	 */
	public static URL gwQrvRxOnlyIcon;
	
	/**
	 * Gateway symbol icon (QRL, receive only).
	 */
	public static URL gwQrlRxOnlyIcon;

	/**
	 * Gateway symbol icon (QRT, receive only).
	 */
	public static URL gwQrtRxOnlyIcon;
	
	/**
	 * PC client symbol icon (QRV).
	 */
	public static URL pcQrvIcon;
	
	/**
	 * PC client symbol icon (QRL).
	 */
	public static URL pcQrlIcon;
	
	/**
	 * PC client symbol icon (QRT).
	 */
	public static URL pcQrtIcon;
	
	/**
	 * PC client symbol icon (speaks).
	 */
	public static URL pcSpeaksIcon;
	
	/**
	 * PC client symbol icon (muted).
	 */
	public static URL pcMutedIcon;
	
	/**
	 * PC client symbol icon (blocked).
	 */
	public static URL pcBlockedIcon;
	
	/**
	 * PC client symbol icon (QRV, receive only).
	 */
	public static URL pcQrvRxOnlyIcon;
	
	/**
	 * PC client symbol icon (QRL, receive only).
	 */
	public static URL pcQrlRxOnlyIcon;

	/**
	 * PC client symbol icon (QRT, receive only).
	 */
	public static URL pcQrtRxOnlyIcon;

	/**
	 * Grinning emoticon icon.
	 */
	public static URL grinningEmoticon;
	
	/**
	 * Smile emoticon icon.
	 */
	public static URL smileEmoticon;
	
	/**
	 * Frowning emoticon icon.
	 */
	public static URL frowningEmoticon;
	
	/**
	 * Openmouth emoticon icon.
	 */
	public static URL openmouthEmoticon;

	/**
	 * Astonished emoticon icon.
	 */
	public static URL astonishedEmoticon;

	/**
	 * Confused emoticon icon.
	 */
	public static URL confusedEmoticon;

	/**
	 * Sunglasses emoticon icon.
	 */
	public static URL sunglassesEmoticon;

	/**
	 * Lol emoticon icon.
	 */
	public static URL lolEmoticon;

	/**
	 * Angry emoticon icon.
	 */
	public static URL angryEmoticon;

	/**
	 * Tongue emoticon icon.
	 */
	public static URL tongueEmoticon;

	/**
	 * Flushed emoticon icon.
	 */
	public static URL flushedEmoticon;

	/**
	 * Cry emoticon icon.
	 */
	public static URL cryEmoticon;

	/**
	 * Evil emoticon icon.
	 */
	public static URL evilEmoticon;

	/**
	 * Twisted emoticon icon.
	 */
	public static URL twistedEmoticon;

	/**
	 * Eyeroll emoticon icon.
	 */
	public static URL eyerollEmoticon;

	/**
	 * Wink emoticon icon.
	 */
	public static URL winkEmoticon;

	/**
	 * Exclamation emoticon icon.
	 */
	public static URL exclamationEmoticon;

	/**
	 * Question emoticon icon.
	 */
	public static URL questionEmoticon;

	/**
	 * Idea emoticon icon.
	 */
	public static URL ideaEmoticon;

	/**
	 * Arrow emoticon icon.
	 */
	public static URL arrowEmoticon;

	/**
	 * Neutralface emoticon icon.
	 */
	public static URL neutralfaceEmoticon;

	/**
	 * Mr. Green emoticon icon.
	 */
	public static URL mrgreenEmoticon;

	/**
	 * Emoticon images, keyed by their resource URL.
	 */
	public static Hashtable<URL, Image> images;

	/**
	 * Unique instance of this class.
	 */
	private static ClientIcons instance = null;

	/**
	 * @return The unique instance of this class.
	 */
	public static ClientIcons getInstance() {
		// The first call runs the constructor, which fills every static field; later calls return
		// the same object and load nothing again.
		if (instance == null) {
			instance = new ClientIcons();
		}

		return instance;
	}

	/**
	 * Constructor. Loads the images.
	 */
	private ClientIcons() {
		// The leading slash makes getResource resolve from the classpath root rather than from
		// this class's package. A missing file gives null, and the field stays null.
		serverIcon = getClass().getResource(
																	"/resources/monitor/server.png");
		roomIcon = getClass().getResource(
																	"/resources/monitor/room.png");
		// The cl, gw and pc groups use the same nine states. Each file is named
		// <prefix>-<state>.png, and receive-only variants add "_rxOnly" before the extension, e.g.
		// "/resources/gw/gw-qrl_rxOnly.png".
		clQrvIcon = getClass().getResource(
																	"/resources/cl/cl-qrv.png");
		clQrlIcon = getClass().getResource(
																	"/resources/cl/cl-qrl.png");
		clQrtIcon = getClass().getResource(
																	"/resources/cl/cl-qrt.png");
		clSpeaksIcon = getClass().getResource(
																	"/resources/cl/cl-speaks.png");
		clMutedIcon = getClass().getResource(
																	"/resources/cl/cl-muted.png");
		clBlockedIcon = getClass().getResource(
																	"/resources/cl/cl-blocked.png");
		clQrvRxOnlyIcon = getClass().getResource(
																	"/resources/cl/cl-qrv_rxOnly.png");
		clQrlRxOnlyIcon = getClass().getResource(
																	"/resources/cl/cl-qrl_rxOnly.png");
		clQrtRxOnlyIcon = getClass().getResource(
																	"/resources/cl/cl-qrt_rxOnly.png");

		gwQrvIcon = getClass().getResource(
																	"/resources/gw/gw-qrv.png");
		gwQrlIcon = getClass().getResource(
																	"/resources/gw/gw-qrl.png");
		gwQrtIcon = getClass().getResource(
																	"/resources/gw/gw-qrt.png");
		gwSpeaksIcon = getClass().getResource(
																	"/resources/gw/gw-speaks.png");
		gwMutedIcon = getClass().getResource(
																	"/resources/gw/gw-muted.png");
		gwBlockedIcon = getClass().getResource(
																	"/resources/gw/gw-blocked.png");
		gwQrvRxOnlyIcon = getClass().getResource(
																	"/resources/gw/gw-qrv_rxOnly.png");
		gwQrlRxOnlyIcon = getClass().getResource(
																	"/resources/gw/gw-qrl_rxOnly.png");
		gwQrtRxOnlyIcon = getClass().getResource(
																	"/resources/gw/gw-qrt_rxOnly.png");

		pcQrvIcon = getClass().getResource(
																	"/resources/pc/pc-qrv.png");
		pcQrlIcon = getClass().getResource(
																	"/resources/pc/pc-qrl.png");
		pcQrtIcon = getClass().getResource(
																	"/resources/pc/pc-qrt.png");
		pcSpeaksIcon = getClass().getResource(
																	"/resources/pc/pc-speaks.png");
		pcMutedIcon = getClass().getResource(
																	"/resources/pc/pc-muted.png");
		pcBlockedIcon = getClass().getResource(
																	"/resources/pc/pc-blocked.png");
		pcQrvRxOnlyIcon = getClass().getResource(
																	"/resources/pc/pc-qrv_rxOnly.png");
		pcQrlRxOnlyIcon = getClass().getResource(
																	"/resources/pc/pc-qrl_rxOnly.png");
		pcQrtRxOnlyIcon = getClass().getResource(
																	"/resources/pc/pc-qrt_rxOnly.png");

		// Every emoticon path below must match the packaged folder name exactly as spelled here.
		// Each URL also becomes a key in images, so a wrong path affects the table below too.
		grinningEmoticon = getClass().getResource(
																	"/resources/emoicons/grinning.png");
		smileEmoticon = getClass().getResource(
																	"/resources/emoicons/smile.png");
		frowningEmoticon = getClass().getResource(
																	"/resources/emoicons/frowning.png");
		openmouthEmoticon = getClass().getResource(
																	"/resources/emoicons/openmouth.png");
		astonishedEmoticon = getClass().getResource(
																	"/resources/emoicons/astonished.png");
		confusedEmoticon = getClass().getResource(
																	"/resources/emoicons/confused.png");
		sunglassesEmoticon = getClass().getResource(
																	"/resources/emoicons/sunglasses.png");
		lolEmoticon = getClass().getResource(
																	"/resources/emoicons/lol.png");
		angryEmoticon = getClass().getResource(
																	"/resources/emoicons/angry.png");
		tongueEmoticon = getClass().getResource(
																	"/resources/emoicons/tongue.png");
		flushedEmoticon = getClass().getResource(
																	"/resources/emoicons/flushed.png");
		cryEmoticon = getClass().getResource(
																	"/resources/emoicons/cry.png");
		evilEmoticon = getClass().getResource(
																	"/resources/emoicons/evil.png");
		twistedEmoticon = getClass().getResource(
																	"/resources/emoicons/twisted.png");
		eyerollEmoticon = getClass().getResource(
																	"/resources/emoicons/eyeroll.png");
		winkEmoticon = getClass().getResource(
																	"/resources/emoicons/wink.png");
		exclamationEmoticon = getClass().getResource(
																	"/resources/emoicons/exclamation.png");
		questionEmoticon = getClass().getResource(
																	"/resources/emoicons/question.png");
		ideaEmoticon = getClass().getResource(
																	"/resources/emoicons/idea.png");
		arrowEmoticon = getClass().getResource(
																	"/resources/emoicons/arrow.png");
		neutralfaceEmoticon = getClass().getResource(
																	"/resources/emoicons/neutralface.png");
		mrgreenEmoticon = getClass().getResource(
																	"/resources/emoicons/mrgreen.png");

		// Toolkit.createImage returns at once and loads the pixel data later, when the image is
		// first prepared or drawn. A bad file therefore shows up at drawing time, not here.
		Toolkit t = Toolkit.getDefaultToolkit();
		// Only the emoticons get Image entries; the state icons above are kept as URLs only. Look
		// up entries with the same URL fields used as keys here. Hashtable rejects null keys, so a
		// missing emoticon resource makes put throw NullPointerException, and getInstance fails.
		images = new Hashtable<URL, Image>();
		images.put(grinningEmoticon, t.createImage(grinningEmoticon));
		images.put(smileEmoticon, t.createImage(smileEmoticon));
		images.put(frowningEmoticon, t.createImage(frowningEmoticon));
		images.put(openmouthEmoticon, t.createImage(openmouthEmoticon));
		images.put(astonishedEmoticon, t.createImage(astonishedEmoticon));
		images.put(confusedEmoticon, t.createImage(confusedEmoticon));
		images.put(sunglassesEmoticon, t.createImage(sunglassesEmoticon));
		images.put(lolEmoticon, t.createImage(lolEmoticon));
		images.put(angryEmoticon, t.createImage(angryEmoticon));
		images.put(tongueEmoticon, t.createImage(tongueEmoticon));
		images.put(flushedEmoticon, t.createImage(flushedEmoticon));
		images.put(cryEmoticon, t.createImage(cryEmoticon));
		images.put(evilEmoticon, t.createImage(evilEmoticon));
		images.put(twistedEmoticon, t.createImage(twistedEmoticon));
		images.put(eyerollEmoticon, t.createImage(eyerollEmoticon));
		images.put(winkEmoticon, t.createImage(winkEmoticon));
		images.put(exclamationEmoticon, t.createImage(exclamationEmoticon));
		images.put(questionEmoticon, t.createImage(questionEmoticon));
		images.put(ideaEmoticon, t.createImage(ideaEmoticon));
		images.put(arrowEmoticon, t.createImage(arrowEmoticon));
		images.put(neutralfaceEmoticon, t.createImage(neutralfaceEmoticon));
		images.put(mrgreenEmoticon, t.createImage(mrgreenEmoticon));
	}
}
