/*
 * Resolves the classpath URLs for the server, room and station-status icons and for the emoticons,
 * and keeps them in public static fields that other GUI code reads directly. A single instance is
 * built lazily by getInstance, and its constructor fills every static field, so the fields stay
 * null until getInstance has been called once. A flag taken from
 * ClientFrameController.NTeDI().waRIc() chooses between two sets of status-icon files, while the
 * emoticon files are the same in both cases. The constructor also builds an image cache keyed by
 * emoticon URL.
 */
package de.lanrito.frn.client.gui;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Hashtable;

public class ClientIcons {
	/**
	 * Copied from the controller once, in the constructor, and read only there to pick the icon
	 * set; changing the setting later has no effect on the URLs already stored.
	 */
	private boolean useStandardIcons = false;

	/**
	 * Like every URL field below, this is static but assigned by the private constructor, and
	 * Class.getResource returns null when the named file is absent from the classpath, so a
	 * missing image shows up here as a null URL rather than an exception.
	 */
	public static URL serverIcon;
	public static URL roomIcon;
	/**
	 * The cl, gw and pc groups each hold the same nine states (qrv, qrl, qrt, speaks, muted,
	 * blocked and the three rxOnly variants), and their files differ only by folder and file
	 * prefix.
	 */
	public static URL clQrvIcon;
	public static URL clQrlIcon;
	public static URL clQrtIcon;
	public static URL clSpeaksIcon;
	public static URL clMutedIcon;
	public static URL clBlockedIcon;
	public static URL clQrvRxOnlyIcon;
	public static URL clQrlRxOnlyIcon;
	public static URL clQrtRxOnlyIcon;
	public static URL gwQrvIcon;
	public static URL gwQrlIcon;
	public static URL gwQrtIcon;
	public static URL gwSpeaksIcon;
	public static URL gwMutedIcon;
	public static URL gwBlockedIcon;
	public static URL gwQrvRxOnlyIcon;
	public static URL gwQrlRxOnlyIcon;
	public static URL gwQrtRxOnlyIcon;
	public static URL pcQrvIcon;
	public static URL pcQrlIcon;
	public static URL pcQrtIcon;
	public static URL pcSpeaksIcon;
	public static URL pcMutedIcon;
	public static URL pcBlockedIcon;
	public static URL pcQrvRxOnlyIcon;
	public static URL pcQrlRxOnlyIcon;
	public static URL pcQrtRxOnlyIcon;

	/**
	 * The 22 emoticon URLs are set after the icon-set branch and do not depend on
	 * useStandardIcons.
	 */
	public static URL grinningEmoticon;
	public static URL smileEmoticon;
	public static URL frowningEmoticon;
	public static URL openMouthEmoticon;
	public static URL astonishedEmoticon;
	public static URL confusedEmoticon;
	public static URL sunglassesEmoticon;
	public static URL lolEmoticon;
	public static URL angryEmoticon;
	public static URL tongueEmoticon;
	public static URL flushedEmoticon;
	public static URL cryEmoticon;
	public static URL evilEmoticon;
	public static URL twistedEmoticon;
	public static URL eyerollEmoticon;
	public static URL winkEmoticon;
	public static URL exclamationEmoticon;
	public static URL questionEmoticon;
	public static URL ideaEmoticon;
	public static URL arrowEmoticon;
	public static URL neutralFaceEmoticon;
	public static URL mrGreenEmoticon;

	/**
	 * Filled once in the constructor with one entry per emoticon URL; the status icons are not put
	 * in it.
	 */
	public static Hashtable<URL, Image> imageCache;

	/**
	 * Stays null until the first getInstance call, which is the only place the constructor runs.
	 */
	private static ClientIcons instance = null;

	/**
	 * Returns the same object on every call once it exists; the first call also performs all
	 * resource lookups and fills imageCache as a side effect.
	 */
	public static ClientIcons getInstance() {
		if (instance == null) {
			instance = new ClientIcons();
		}

		return instance;
	}

	private ClientIcons() {
		// Reads a boolean from the controller object; when true, the plainly named image files are
		// used, otherwise the file names carry a leading t.
		useStandardIcons = de.lanrito.frn.client.gui.ClientFrameController
				.NTeDI().waRIc();

		// Both branches assign exactly the same 29 icon fields, so every field has been written
		// whichever way the flag goes, even if the resource lookup gave null.
		if (useStandardIcons) {
			serverIcon = getClass().getResource("/resources/monitor/server.png");
			roomIcon = getClass().getResource("/resources/monitor/room.png");

			clQrvIcon = getClass().getResource("/resources/cl/cl-qrv.png");
			clQrlIcon = getClass().getResource("/resources/cl/cl-qrl.png");
			clQrtIcon = getClass().getResource("/resources/cl/cl-qrt.png");
			clSpeaksIcon = getClass()
					.getResource("/resources/cl/cl-speaks.png");
			clMutedIcon = getClass().getResource("/resources/cl/cl-muted.png");
			clBlockedIcon = getClass().getResource(
					"/resources/cl/cl-blocked.png");
			clQrvRxOnlyIcon = getClass().getResource(
					"/resources/cl/cl-qrv_rxOnly.png");
			clQrlRxOnlyIcon = getClass().getResource(
					"/resources/cl/cl-qrl_rxOnly.png");
			clQrtRxOnlyIcon = getClass().getResource(
					"/resources/cl/cl-qrt_rxOnly.png");

			gwQrvIcon = getClass().getResource("/resources/gw/gw-qrv.png");
			gwQrlIcon = getClass().getResource("/resources/gw/gw-qrl.png");
			gwQrtIcon = getClass().getResource("/resources/gw/gw-qrt.png");
			gwSpeaksIcon = getClass()
					.getResource("/resources/gw/gw-speaks.png");
			gwMutedIcon = getClass().getResource("/resources/gw/gw-muted.png");
			gwBlockedIcon = getClass().getResource(
					"/resources/gw/gw-blocked.png");
			gwQrvRxOnlyIcon = getClass().getResource(
					"/resources/gw/gw-qrv_rxOnly.png");
			gwQrlRxOnlyIcon = getClass().getResource(
					"/resources/gw/gw-qrl_rxOnly.png");
			gwQrtRxOnlyIcon = getClass().getResource(
					"/resources/gw/gw-qrt_rxOnly.png");

			pcQrvIcon = getClass().getResource("/resources/pc/pc-qrv.png");
			pcQrlIcon = getClass().getResource("/resources/pc/pc-qrl.png");
			pcQrtIcon = getClass().getResource("/resources/pc/pc-qrt.png");
			pcSpeaksIcon = getClass()
					.getResource("/resources/pc/pc-speaks.png");
			pcMutedIcon = getClass().getResource("/resources/pc/pc-muted.png");
			pcBlockedIcon = getClass().getResource(
					"/resources/pc/pc-blocked.png");
			pcQrvRxOnlyIcon = getClass().getResource(
					"/resources/pc/pc-qrv_rxOnly.png");
			pcQrlRxOnlyIcon = getClass().getResource(
					"/resources/pc/pc-qrl_rxOnly.png");
			pcQrtRxOnlyIcon = getClass().getResource(
					"/resources/pc/pc-qrt_rxOnly.png");
		} else {
			// Each file here is the name from the first branch with a t prefix, for example
			// server.png becomes tserver.png and cl-qrv.png becomes tcl-qrv.png, in the same
			// folders.
			serverIcon = getClass().getResource(
					"/resources/monitor/tserver.png");
			roomIcon = getClass().getResource("/resources/monitor/troom.png");

			clQrvIcon = getClass().getResource("/resources/cl/tcl-qrv.png");
			clQrlIcon = getClass().getResource("/resources/cl/tcl-qrl.png");
			clQrtIcon = getClass().getResource("/resources/cl/tcl-qrt.png");
			clSpeaksIcon = getClass()
					.getResource("/resources/cl/tcl-speaks.png");
			clMutedIcon = getClass().getResource("/resources/cl/tcl-muted.png");
			clBlockedIcon = getClass().getResource(
					"/resources/cl/tcl-blocked.png");
			clQrvRxOnlyIcon = getClass().getResource(
					"/resources/cl/tcl-qrv_rxOnly.png");
			clQrlRxOnlyIcon = getClass().getResource(
					"/resources/cl/tcl-qrl_rxOnly.png");
			clQrtRxOnlyIcon = getClass().getResource(
					"/resources/cl/tcl-qrt_rxOnly.png");

			gwQrvIcon = getClass().getResource("/resources/gw/tgw-qrv.png");
			gwQrlIcon = getClass().getResource("/resources/gw/tgw-qrl.png");
			gwQrtIcon = getClass().getResource("/resources/gw/tgw-qrt.png");
			gwSpeaksIcon = getClass()
					.getResource("/resources/gw/tgw-speaks.png");
			gwMutedIcon = getClass().getResource("/resources/gw/tgw-muted.png");
			gwBlockedIcon = getClass().getResource(
					"/resources/gw/tgw-blocked.png");
			gwQrvRxOnlyIcon = getClass().getResource(
					"/resources/gw/tgw-qrv_rxOnly.png");
			gwQrlRxOnlyIcon = getClass().getResource(
					"/resources/gw/tgw-qrl_rxOnly.png");
			gwQrtRxOnlyIcon = getClass().getResource(
					"/resources/gw/tgw-qrt_rxOnly.png");

			pcQrvIcon = getClass().getResource("/resources/pc/tpc-qrv.png");
			pcQrlIcon = getClass().getResource("/resources/pc/tpc-qrl.png");
			pcQrtIcon = getClass().getResource("/resources/pc/tpc-qrt.png");
			pcSpeaksIcon = getClass()
					.getResource("/resources/pc/tpc-speaks.png");
			pcMutedIcon = getClass().getResource("/resources/pc/tpc-muted.png");
			pcBlockedIcon = getClass().getResource(
					"/resources/pc/tpc-blocked.png");
			pcQrvRxOnlyIcon = getClass().getResource(
					"/resources/pc/tpc-qrv_rxOnly.png");
			pcQrlRxOnlyIcon = getClass().getResource(
					"/resources/pc/tpc-qrl_rxOnly.png");
			pcQrtRxOnlyIcon = getClass().getResource(
					"/resources/pc/tpc-qrt_rxOnly.png");
		}

		// All of these files come from the emoicons folder; the field names and file names
		// correspond one to one, so adding an emoticon means a new field, a lookup here and a put
		// below.
		grinningEmoticon = getClass().getResource(
				"/resources/emoicons/grinning.png");
		smileEmoticon = getClass()
				.getResource("/resources/emoicons/smile.png");
		frowningEmoticon = getClass().getResource(
				"/resources/emoicons/frowning.png");
		openMouthEmoticon = getClass().getResource(
				"/resources/emoicons/openmouth.png");
		astonishedEmoticon = getClass().getResource(
				"/resources/emoicons/astonished.png");
		confusedEmoticon = getClass().getResource(
				"/resources/emoicons/confused.png");
		sunglassesEmoticon = getClass().getResource(
				"/resources/emoicons/sunglasses.png");
		lolEmoticon = getClass().getResource("/resources/emoicons/lol.png");
		angryEmoticon = getClass().getResource("/resources/emoicons/angry.png");
		tongueEmoticon = getClass().getResource(
				"/resources/emoicons/tongue.png");
		flushedEmoticon = getClass().getResource(
				"/resources/emoicons/flushed.png");
		cryEmoticon = getClass().getResource("/resources/emoicons/cry.png");
		evilEmoticon = getClass().getResource("/resources/emoicons/evil.png");
		twistedEmoticon = getClass().getResource(
				"/resources/emoicons/twisted.png");
		eyerollEmoticon = getClass().getResource(
				"/resources/emoicons/eyeroll.png");
		winkEmoticon = getClass().getResource("/resources/emoicons/wink.png");
		exclamationEmoticon = getClass().getResource(
				"/resources/emoicons/exclamation.png");
		questionEmoticon = getClass().getResource(
				"/resources/emoicons/question.png");
		ideaEmoticon = getClass().getResource("/resources/emoicons/idea.png");
		arrowEmoticon = getClass().getResource("/resources/emoicons/arrow.png");
		neutralFaceEmoticon = getClass().getResource(
				"/resources/emoicons/neutralface.png");
		mrGreenEmoticon = getClass().getResource(
				"/resources/emoicons/mrgreen.png");

		// Preload emoticons
		Toolkit tk = Toolkit.getDefaultToolkit();
		// A new table replaces any previous one; Hashtable is synchronized, so concurrent readers
		// and writers do not corrupt it.
		imageCache = new Hashtable<URL, Image>();
		// Hashtable rejects null keys and values with a NullPointerException, so if any emoticon
		// file cannot be found, getResource gives null and construction fails at the matching put.
		imageCache.put(grinningEmoticon, tk.createImage(grinningEmoticon));
		imageCache.put(smileEmoticon, tk.createImage(smileEmoticon));
		imageCache.put(frowningEmoticon, tk.createImage(frowningEmoticon));
		imageCache.put(openMouthEmoticon, tk.createImage(openMouthEmoticon));
		imageCache.put(astonishedEmoticon, tk.createImage(astonishedEmoticon));
		imageCache.put(confusedEmoticon, tk.createImage(confusedEmoticon));
		imageCache.put(sunglassesEmoticon, tk.createImage(sunglassesEmoticon));
		imageCache.put(lolEmoticon, tk.createImage(lolEmoticon));
		imageCache.put(angryEmoticon, tk.createImage(angryEmoticon));
		imageCache.put(tongueEmoticon, tk.createImage(tongueEmoticon));
		imageCache.put(flushedEmoticon, tk.createImage(flushedEmoticon));
		imageCache.put(cryEmoticon, tk.createImage(cryEmoticon));
		imageCache.put(evilEmoticon, tk.createImage(evilEmoticon));
		imageCache.put(twistedEmoticon, tk.createImage(twistedEmoticon));
		imageCache.put(eyerollEmoticon, tk.createImage(eyerollEmoticon));
		imageCache.put(winkEmoticon, tk.createImage(winkEmoticon));
		imageCache.put(exclamationEmoticon,
				tk.createImage(exclamationEmoticon));
		imageCache.put(questionEmoticon, tk.createImage(questionEmoticon));
		imageCache.put(ideaEmoticon, tk.createImage(ideaEmoticon));
		imageCache.put(arrowEmoticon, tk.createImage(arrowEmoticon));
		imageCache.put(neutralFaceEmoticon, tk.createImage(neutralFaceEmoticon));
		// Keys are the URL objects stored in the static fields above, so lookups by one of those
		// fields find its image.
		imageCache.put(mrGreenEmoticon, tk.createImage(mrGreenEmoticon));
	}

}
