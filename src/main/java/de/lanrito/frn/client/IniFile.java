/*
 * Keeps the client's settings in one shared object and moves them between memory and a single ini
 * file, whose path is Client.DouNT followed by Client.RablY. aB copies a template into place when
 * the file is missing, then parses the file and assigns every field, with fallbacks for a few
 * values. aC builds a new document from the fields and some literals and stores it over the file.
 * cImaR, ysEse, hyPhe and aD each reload the file as it is on disk, change one or a few keys along
 * with their fields, and write the result back. All six methods that touch the disk choose the
 * parser class by the same operating-system test and configure it identically. Until aB has run,
 * every field holds only its initializer.
 */
package de.lanrito.frn.client;

import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.ini4j.Ini;
import org.ini4j.InvalidFileFormatException;
import org.ini4j.Wini;

/**
 * All client settings from one ini file, held as fields and grouped by section: Auth, Audio,
 * Radio, Manager, Server, Internet, Message, System, Sounds, Hours, Informer, Recorder, Command
 * and JClnt. readIniFile fills the fields from the file. writeIniFile rebuilds the whole file from
 * the fields plus fixed values. The correct methods patch one or a few keys in the file in place
 * and update the matching fields. Setters change memory only; the file changes only through
 * writeIniFile or a correct method.
 */
public class IniFile {
  /**
   * Every method that touches the disk catches InvalidFileFormatException and IOException, logs
   * them at error level and returns normally, so a caller learns of a failed load or store only
   * from this log. The InvalidFileFormatException catch has to stay ahead of the IOException one:
   * it is a subclass of IOException, and Java rejects a catch clause that an earlier clause
   * already covers.
   */
  private static Log log = LogFactory.getLog(IniFile.class);

  /**
   * Created lazily by getInstance with no locking. Every caller shares this one object.
   */
  private static IniFile instance = null;

  /**
   * readIniFile and correctRadioCosParameter compare or set the COS key with this exact string:
   * the prefix "FILE:" followed by Client.IcTin.
   */
  public static final String rIToR = "FILE:" + Client.IcTin;
  /**
   * aC always writes this value under System PidFile, and it is also the initializer of pidFile,
   * so a different PidFile read by aB lasts only until the next aC.
   */
  private static final String DEFAULT_PID_FILE = Client.HyRAn;
  /**
   * Plays the same role for System LogFile and the logFile field as DEFAULT_PID_FILE does for
   * PidFile.
   */
  private static final String DEFAULT_LOG_FILE = Client.sEsSE;
  /**
   * When Client.ABLal is non-null, it is appended after a dash. For example, Client.ABLal = "b"
   * gives "backupserver-b.dat", and null gives "backupserver.dat". The three names below follow
   * the same rule with their own prefix and extension.
   */
  private static final String DEFAULT_BACKUP_SERVERS_FILE = "backupserver" + (Client.ABLal != null ? ("-" + Client.ABLal) : "") + ".dat";
  /**
   * Also seeds dynamicPasswordFileName. aC stores this name, not the field, so the suffix rule
   * above decides the key's value on every write.
   */
  private static final String DEFAULT_DYNAMIC_PASSWORD_FILE = "dynpass" + (Client.ABLal != null ? ("-" + Client.ABLal) : "") + ".dat";
  /**
   * Non-final, but nothing in this class reassigns it. It only seeds connectSoundCfgFileName.
   */
  private static String DEFAULT_CONNECT_SOUND_CFG = "connsounds" + (Client.ABLal != null ? ("-" + Client.ABLal) : "") + ".cfg";
  /**
   * Only the initial value of rogerSoundCfgFileName. aC stores the field, so once aB has read
   * RogerSoundCfgFileName from the file, this name no longer reaches the disk unless a setter puts
   * it back.
   */
  private static String DEFAULT_ROGER_SOUND_CFG = "rogersounds" + (Client.ABLal != null ? ("-" + Client.ABLal) : "") + ".cfg";

  /**
   * Worked case for the Auth initializers: if aC runs on a fresh instance before any aB, the file
   * gets empty identity keys, BandChannel PC Only, ClientType PC and CharsetName WINDOWS-1252.
   * Those values come straight from these declarations.
   */
  private String callsign = "";
  private String operatorName = "";
  private String emailAddress = "";
  private String city = "";
  private String cityPart = "";
  private String password = "";
  private String country = "";
  private String description = "";
  private String bandChannel = "PC Only";
  private String clientType = "PC";
  /**
   * ysEse(String) overwrites this field together with proxyCharsetName and systemCharsetName.
   * After that call the three fields differ again only after aB or one of their individual setters
   * runs.
   */
  private String charsetName = "WINDOWS-1252";

  private String inDevice = "";
  /**
   * Worked case: an InSampleRate of 48000 in the file becomes 48000 here through aB. whiNT(int)
   * can change it, and aC stores the field as decimal text, so the change survives a write and the
   * next read.
   */
  private int inSampleRate = 44100;
  private String inQuality = "H";
  private int inFactor = 2;
  private int inPreCapturedTime = 0;
  /**
   * Yes/no settings are plain strings throughout. Only EnableAPRS (in aB) and BackupServerMode (in
   * aC) are checked, and only for blank values. Any other text, including mixed case, is kept and
   * written back as it was read.
   */
  private String inAgcEnabled = "no";
  private int inAgcLevel = 99;
  private int inAgcMaxGain = 20;
  private String inHpfEnabled = "no";
  private int inHpfOrder = 5;
  /**
   * This field has no getter or setter. aB fills it from the file and only toString reads it.
   */
  private String inHpfDouble = "no";
  private String inDtmfEnabled = "no";
  /**
   * Like the silence threshold and InGainK just below, this has no accessor. aB assigns it from
   * the file, toString shows it, and nothing else in the class reads it.
   */
  private int inDtmfQualityThreshold = 25;
  private int inDtmfSilenceThreshold = 800;
  private String inGainK = "1.0";

  /**
   * No accessor reads or changes this field. Its only reader is toString, so it reports the file's
   * last value while the stored key is unaffected.
   */
  private String reinitAudioEngine = "yes";

  private String outDevice = "";
  private int outSampleRate = 44100;
  private String outQuality = "H";
  private int outFactor = 2;
  private String outAgcEnabled = "no";
  private int outAgcLevel = 99;
  private int outAgcMaxGain = 40;
  private String outHpfEnabled = "no";
  private int outHpfOrder = 5;
  private String outHpfDouble = "no";
  /**
   * Reached through GaRdi_2() and deBoS(int). aC writes the field back, so a value set through
   * deBoS reaches the file on the next write.
   */
  private int outDelayConst = 0;
  /**
   * Has no accessor. Unlike the fixed keys, aC stores this field, so whatever GsmPassMode aB read
   * is written back unchanged.
   */
  private String gsmPassMode = "no";

  private String ptt = "";
  /**
   * Starts equal to rIToR. If aC runs on a fresh instance, it stores that value under COS, and the
   * next aB then forces cosViaPttKey to "yes". aD resets cos to the same value later on.
   */
  private String cos = IniFile.rIToR;
  private String light = "";
  /**
   * Holds the Radio STATIC key. Like light above, it has no accessor, and aC writes the key empty.
   */
  private String radioStatic = "";
  private int ctcssWakeTime = 0;
  private int carrierCatchTime = 0;
  private int carrierLostTime = 150;
  private int squelchSettlingTime = 0;
  private int courtesyDelay = 0;
  private int squelchSettlingTimeIn = 0;
  private int dtmfTimeout = 15;
  /**
   * dtmfCommands has accessors (tLeSt, pinTI) and is written back. The four fields after it have
   * none, and aC stores fixed literals for their keys.
   */
  private String dtmfCommands = "";
  private String idNoSoundListFileName = "";
  private String connect = "";
  private String pttEnabled = "yes";
  private String cosEnabled = "yes";

  /**
   * The only Manager field that aC writes back. managerPort has a getter, icani_3(), but no
   * setter, and dynamicPasswordMode has neither.
   */
  private String managerAddress = "sysman.freeradionetwork.de";
  private int managerPort = 10025;
  private String dynamicPasswordMode = "soft";

  private int serverReconnectCount = 3;
  private int serverReconnectInterval = 3000;
  private String serverAddress = "localhost";
  /**
   * After aB, 0 here can mean a literal 0 in the file or a ServerPort that could not be read,
   * because the catch in aB maps both to 0. aC then writes 0 under ServerPort.
   */
  private int serverPort = 0;
  /**
   * No accessor. aB reads PretendAsVersion into this field, but aC always writes the same literal
   * as this initializer.
   */
  private String pretendAsVersion = "2014003";
  private String visibleStatus = "AV";
  private String network = "";

  /**
   * aB assigns this as read, so rESse() can return null or a blank string. The blank-to-yes rule
   * applies only to what aC stores, not to this field.
   */
  private String backupServerMode = "yes";
  private String forcedBackupServerAddress = "";
  /**
   * Like serverPort, it can be 0 because the file says so or because the try in aB caught a parse
   * failure.
   */
  private int forcedBackupServerPort = 0;
  private String forcedBackupServerNetwork = "";

  private String invalidStaticPasswordScript = "";
  private String rxTxHookScript = "";

  // PROTO
  private String protoListFormat = "FRN";
  private String protoCacheList = "no";
  private String protoUnicode = "no";
  /**
   * The only protocol flag with accessors, pinTI() and a(String).
   */
  private String protoShortFrames = "yes";
  private String protoSoundAck = "no";
  private String protoSpeakerInfo = "yes";
  private String protoCompressList = "no";
  private String protoTempMuteBlock = "no";
  private String protoMoveClient = "no";
  private String protoNetChangeInfo = "no";

  private String proxyType = "SOCKS4";
  private String proxyAddress = "localhost";
  /**
   * aB reads ProxyPort into this field, but no accessor exposes it, and aC stores the port
   * reported by LocalProxy.NTeDI().ONEss() instead. The field therefore shows up only in toString.
   */
  private int proxyPort = 55555;
  /**
   * Can be set through NdUck(String) and by ysEse(String), but no getter returns it. aC writes it
   * under Internet ProxyCharsetName.
   */
  private String proxyCharsetName = "UTF-8";
  /**
   * On Windows, aC leaves PreferIPv4 out of the file. Because a missing key reads as null, the
   * next aB on that platform sets this field to null.
   */
  private String preferIPv4 = "yes";

  private String privateAutoResponse = "";
  private String messageHookScript = "";

  private String loopProtection = "yes";
  private String loopProtectionTime = "1m";

  /**
   * No accessor. aC always writes WriteDir empty, so a directory read here stays only until the
   * next write.
   */
  private String writeDir = "";

  private String systemCharsetName = "";
  /**
   * These two fields are filled by aB, and only toString reads them. Neither has an accessor.
   */
  private String pidFile = DEFAULT_PID_FILE;
  private String logFile = DEFAULT_LOG_FILE;
  private String logControlSound = "yes";
  private String logExternalSound = "yes";
  private String logClientList = "yes";
  private String logCarrier = "yes";
  private String logTiming = "yes";
  private String logBackupServerMode = "yes";
  private String logCheckServer = "yes";
  private String logDtmfTones = "yes";
  private String logDtmfCommands = "yes";
  private String logClientListDelimiter = ";";
  /**
   * The same Windows rule applies as for PreferIPv4: aC omits GpioScheme there, so after a write
   * and a read on Windows this field becomes null.
   */
  private String gpioScheme = "LINUX";
  private String backupServersFileName = DEFAULT_BACKUP_SERVERS_FILE;
  private String dynamicPasswordFileName = DEFAULT_DYNAMIC_PASSWORD_FILE;
  private String logPtt = "yes";
  private String logExec = "no";
  private String logRecorder = "yes";
  private String logCache = "no";
  private int gpioExportTimeout = 1000;

  /**
   * soundsDir and each sound/enable pair below are read by aB and written back unchanged by aC.
   * Most of them have a getter and a setter with unrelated short names.
   */
  private String soundsDir = "sounds";
  private String soundCourtesy = "";
  private String enableCourtesy = "no";
  private String soundCourtesyEmptyNet = "";
  private String enableCourtesyEmptyNet = "no";
  private String soundRoger = "";
  private String enableRoger = "no";
  private String soundNoConnection = "";
  private String enableNoConnection = "no";
  private String soundReject = "";
  private String enableReject = "no";
  private String soundError = "";
  private String enableError = "no";
  private String soundRadioBot = "";
  private String enableRadioBot = "no";
  private String soundServerBot = "";
  private String enableServerBot = "no";
  private String soundServerEot = "";
  private String enableServerEot = "no";
  private String soundConnect = "";
  private String enableConnect = "no";
  /**
   * The Cfg pair is written back from fields. The three connectSoundExt fields below have no
   * accessor, and their keys are fixed by aC.
   */
  private String connectSoundCfgEnabled = "no";
  private String connectSoundCfgFileName = DEFAULT_CONNECT_SOUND_CFG;
  private String connectSoundExtEnabled = "no";
  private String connectSoundExtScript = "";
  private String connectSoundExtDir = "";
  private String soundDisconnect = "";
  private String enableDisconnect = "no";
  private String rogerSoundCfgEnabled = "no";
  private String rogerSoundCfgFileName = DEFAULT_ROGER_SOUND_CFG;

  /**
   * Only hoursEnabled (OmAnt, NPreV) and hoursDir (tTell, TielI) have accessors. The other Hours
   * fields are filled by aB and shown only by toString.
   */
  private String hoursEnabled = "no";
  private String hoursDir = "hours/en";
  private int hoursInterval = 60;
  private int hoursCorrection = 0;
  private String hoursDebug = "no";
  private String hoursExtEnabled = "no";
  private String hoursExtScript = "";
  private String hoursExtDir = "";
  private String hoursExtTempDir = "";
  private String hoursTimeRange = "00:00-23:59";

  /**
   * Enabled, Dir, Interval, SilenceEnabled, SilenceInterval and SilenceTime have accessors and are
   * written back by aC. informerTimeRange has accessors too, but its key is stored as a literal.
   */
  private String informerEnabled = "no";
  private String informerDir = "informer";
  private int informerInterval = 900;
  private String informerMode = "SEQ";
  private String informerSilenceEnabled = "no";
  private int informerSilenceInterval = 300;
  private int informerSilenceTime = 2000;
  private String informerDebug = "no";
  private String informerExtEnabled = "no";
  private String informerExtScript = "";
  private String informerExtDir = "";
  private String informerExtTempDir = "";
  /**
   * Read through rIToR() and set through o(String). Neither the getter nor the static constant
   * rIToR has anything to do with COS, although they share a name.
   */
  private String informerTimeRange = "00:00-23:59";

  /**
   * Only recorderEnabled (IDers, oNEws) and recorderDir (HElyD, LArAm) are accessible and written
   * back. The other Recorder fields are read by aB and appear only in toString.
   */
  private String recorderEnabled = "no";
  private String recorderDir = "./recorder";
  private String recorderDirection = "both";
  private String recorderFileNameFormat = "long";
  private String recorderSubdirMode = "ymd";
  private String recorderScript = "";
  private String recorderMaxRecordTime = "3600";

  /**
   * aB reads all four Command fields, but none has an accessor, and aC writes fixed values for
   * their keys.
   */
  private String commandEnabled = "no";
  private int commandPort = 0;
  private String commandIpVersion = "4";
  private String commandPreferIPv4 = "yes";

  /**
   * amplitudeEnabled can be set through B(String) but has no getter. amplitudePort has both
   * OnOpe_2() and NgSul(int). aC writes both keys from these fields.
   */
  private String amplitudeEnabled = "no";
  private int amplitudePort = 0;

  /**
   * The JClnt fields from here down are read by aB and, apart from a few fallbacks, written back
   * by aC as held.
   */
  private String language = "English";
  private String lcdDisplayScript = "";
  private String enableLcdDisplayScript = "no";
  private String enableAutoConnect = "no";
  private String beepOnArrivalOfTextmessage = "no";
  private String beepOnChangeOfClientList = "no";

  /**
   * Right-hand Control is the default PTT key. readIniFile restores this triple when all three
   * values read from the file are 0.
   */
  private int pttKeyCode = KeyEvent.VK_CONTROL;
  private int pttKeyLocation = KeyEvent.KEY_LOCATION_RIGHT;
  private int pttKeyRawCode = KeyEvent.VK_CONTROL;

  // server address and port for external use
  private String serverAddrExt = "";
  /**
   * aB parses ServerPortExt without a try, so an unreadable value there ends the read with an
   * unchecked exception instead of defaulting to 0.
   */
  private int serverPortExt = 0;

  // server address and port for internal use
  private String serverAddrInt = "";
  /**
   * The same applies to ServerPortInt: unlike ServerPort and APRSServerPort, it has no catch.
   */
  private int serverPortInt = 0;

  /**
   * aB turns a stored 0 into 3 after reading. Through eLesT(int), the field can still hold 0
   * between reads.
   */
  private int frnMonitorVisibleMinutes = 3;
  private String cosViaPttKey = "no";
  private String enableAprs = "no";
  /**
   * aB puts these two initializer values back when the file gives a blank address or port 0. They
   * therefore serve both as the starting values and as read-time defaults.
   */
  private String aprsServerAddr = "cbaprs.de";
  private int aprsServerPort = 27235;
  private String aprsCallsign = "";
  /**
   * Kept and written as plain text under JClnt APRSPasscode. FLErs() and s(String) read and set
   * it.
   */
  private String aprsPasscode = "";
  private String aprsCoordinateLatitude = "";
  private String aprsCoordinateLongitude = "";

  /**
   * Filled from the key HCVI and written back under the same key. APSeC() returns it, and there is
   * no setter.
   */
  private String hideClientVersionInfo = "no";
  /**
   * Filled from the key SD and written back under it. ENori() returns it, and there is no setter.
   */
  private String sd = "";

  /**
   * These three have getters and setters: ErIST/C, oNEws/D and LArAm/E. aC writes each back as
   * held.
   */
  private String theme = "Nord";
  private String fontSizeDeviation = "0";
  private String networkTrafficLeds = "yes";

  /**
   * These three are never read from or written to the ini file. They are set only through their
   * setters and appear only in toString.
   */
  private String backupServerName;
  /**
   * Defaults to 0 and stays 0 unless setBackupServerPort is called. toString then prints 0.
   */
  private int backupServerPort;
  private String myId;

  /**
   * Private so that instances come only from getInstance.
   */
  private IniFile() {
  }

  /**
   * Returns the shared instance, creating it on first call. A new instance holds only the field
   * defaults until readIniFile is called.
   */
  public static IniFile NTeDI() {
    if (instance == null) {
      instance = new IniFile();
    }
    return instance;
  }

  /**
   * Reads the file in a fixed order: ensure the file exists, choose and configure the parser, load
   * through a UTF-8 reader, then assign the fields section by section, with fallbacks for the PTT
   * key, COSviaPTTKey, the monitor minutes and the APRS server. Every checked exception comes from
   * the copy, open, load or close steps, before the first field is assigned. A logged failure
   * therefore leaves all fields as they were.
   */
  public final void aB() {
    try {
      log.debug("readIniFile() ...");
      // The template path is built from the same prefix as the ini file, with Client.tiNSL as its
      // name. These are static members of Client, unrelated to this class's tiNSL() getter.
      File scrFile = new File(Client.DouNT + Client.tiNSL);
      // Plain string concatenation adds no separator, so Client.DouNT has to end with one, or be
      // empty, for the file to land inside that directory. Each of the six disk methods rebuilds
      // this same expression.
      File iniFile = new File(Client.DouNT + Client.RablY);
      // The template is copied only when the ini file is absent, so an existing file is never
      // overwritten. If the template is missing too, copyFile throws an IOException, which is
      // logged below, and no field is read.
      if (!iniFile.exists()) {
        // commons-io copies the template's bytes as they are. The new file is then parsed below
        // like any existing one, so its keys must satisfy the same parser settings.
        FileUtils.copyFile(scrFile, iniFile);
      }
      Ini ini;
      // ini4j's Wini turns off backslash escaping, so Windows paths in values keep their
      // backslashes. Every method here picks the same class by the same test on Client.inGic.
      // Reading and writing must agree, or stored values could change form between a write and the
      // next read.
      if (Client.inGic.toLowerCase().startsWith("windows")) {
        ini = new Wini();
      } else {
        ini = new Ini();
      }
      // These settings are repeated in every method that loads or stores the file and must stay
      // identical. Only "=" separates key and value. There is no global section or unnamed
      // section. Comments are not kept, so a rewrite drops them. Include lines are not followed.
      // Section names with slashes are not nested. Repeated keys or sections do not produce
      // multiple entries.
      ini.getConfig().setStrictOperator(true);
      ini.getConfig().setGlobalSection(false);
      ini.getConfig().setHeaderComment(false);
      ini.getConfig().setComment(false);
      ini.getConfig().setInclude(false);
      ini.getConfig().setMultiOption(false);
      ini.getConfig().setMultiSection(false);
      ini.getConfig().setUnnamedSection(false);
      ini.getConfig().setTree(false);
      log.debug("readIniFile().load() ...");
      // The file is read as UTF-8 regardless of the platform's default charset.
      Reader reader = Files.newBufferedReader(iniFile.toPath(), Charset.forName("UTF-8"));
      // The finally block closes the reader even when load throws. The exception then still
      // reaches the catch blocks at the end of the method.
      try {
        ini.load(reader);
      } finally {
        reader.close();
      }
      log.debug("readIniFile().load() done.");
      // ini.get returns null when a section or key is missing. A String field is then set to null,
      // not back to its initializer. The defaults at the field declarations hold only until this
      // method runs.
      callsign = ini.get("Auth", "Callsign");
      operatorName = ini.get("Auth", "OperatorName");
      emailAddress = ini.get("Auth", "EMailAddress");
      city = ini.get("Auth", "City");
      cityPart = ini.get("Auth", "CityPart");
      password = ini.get("Auth", "Password");
      country = ini.get("Auth", "Country");
      description = ini.get("Auth", "Description");
      bandChannel = ini.get("Auth", "BandChannel");
      clientType = ini.get("Auth", "ClientType");
      charsetName = ini.get("Auth", "CharsetName");

      // Audio keys are read in file order. The In group is followed by ReinitAudioEngine and then
      // the Out group, and aC writes them back in that same order.
      inDevice = ini.get("Audio", "InDevice");
      // Integer keys are parsed as int and unboxed. Apart from the three ports wrapped in try
      // blocks below, a value that cannot be read as int ends in an unchecked exception that the
      // catches at the end do not handle.
      inSampleRate = ini.get("Audio", "InSampleRate", int.class);
      inQuality = ini.get("Audio", "InQuality");
      inFactor = ini.get("Audio", "InFactor", int.class);
      inPreCapturedTime = ini.get("Audio", "InPreCapturedTime", int.class);
      inAgcEnabled = ini.get("Audio", "InAGCEnabled");
      inAgcLevel = ini.get("Audio", "InAGCLevel", int.class);
      inAgcMaxGain = ini.get("Audio", "InAGCMaxGain", int.class);
      inHpfEnabled = ini.get("Audio", "InHPFEnabled");
      inHpfOrder = ini.get("Audio", "InHPFOrder", int.class);
      inHpfDouble = ini.get("Audio", "InHPFDouble");
      inDtmfEnabled = ini.get("Audio", "InDTMFEnabled");
      inDtmfQualityThreshold = ini.get("Audio", "InDTMFQualityThreshold", int.class);
      inDtmfSilenceThreshold = ini.get("Audio", "InDTMFSilenceThreshold", int.class);
      inGainK = ini.get("Audio", "InGainK");

      reinitAudioEngine = ini.get("Audio", "ReinitAudioEngine");

      outDevice = ini.get("Audio", "OutDevice");
      outSampleRate = ini.get("Audio", "OutSampleRate", int.class);
      outQuality = ini.get("Audio", "OutQuality");
      outFactor = ini.get("Audio", "OutFactor", int.class);
      outAgcEnabled = ini.get("Audio", "OutAGCEnabled");
      outAgcLevel = ini.get("Audio", "OutAGCLevel", int.class);
      outAgcMaxGain = ini.get("Audio", "OutAGCMaxGain", int.class);
      outHpfEnabled = ini.get("Audio", "OutHPFEnabled");
      outHpfOrder = ini.get("Audio", "OutHPFOrder", int.class);
      outHpfDouble = ini.get("Audio", "OutHPFDouble");
      outDelayConst = ini.get("Audio", "OutDelayConst", int.class);
      gsmPassMode = ini.get("Audio", "GsmPassMode");

      ptt = ini.get("Radio", "PTT");
      // Read before the COSviaPTTKey check further down. That check compares this value from the
      // file, not the initializer.
      cos = ini.get("Radio", "COS");
      light = ini.get("Radio", "LIGHT");
      radioStatic = ini.get("Radio", "STATIC");
      ctcssWakeTime = ini.get("Radio", "CTCSSWakeTime", int.class);
      carrierCatchTime = ini.get("Radio", "CarrierCatchTime", int.class);
      carrierLostTime = ini.get("Radio", "CarrierLostTime", int.class);
      squelchSettlingTime = ini.get("Radio", "SquelchSettlingTime", int.class);
      courtesyDelay = ini.get("Radio", "CourtesyDelay", int.class);
      squelchSettlingTimeIn = ini.get("Radio", "SquelchSettlingTimeIn", int.class);
      dtmfTimeout = ini.get("Radio", "DtmfTimeout", int.class);
      dtmfCommands = ini.get("Radio", "DtmfCommands");
      idNoSoundListFileName = ini.get("Radio", "IdNoSoundListFileName");
      connect = ini.get("Radio", "CONNECT");
      pttEnabled = ini.get("Radio", "PttEnabled");
      cosEnabled = ini.get("Radio", "CosEnabled");

      managerAddress = ini.get("Manager", "ManagerAddress");
      managerPort = ini.get("Manager", "ManagerPort", int.class);
      dynamicPasswordMode = ini.get("Manager", "DynamicPasswordMode");

      serverReconnectCount = ini.get("Server", "ServerReconnectCount", int.class);
      serverReconnectInterval = ini.get("Server", "ServerReconnectInterval", int.class);
      serverAddress = ini.get("Server", "ServerAddress");

      // Any exception while reading this port, such as an empty or non-numeric value, gives 0
      // instead of ending the whole read.
      try {
        serverPort = ini.get("Server", "ServerPort", int.class);
      } catch (Exception e) {
        serverPort = 0;
      }

      // The field takes the file's PretendAsVersion, but aC writes its own literal. A changed
      // value in the file lasts only until the next write.
      pretendAsVersion = ini.get("Server", "PretendAsVersion");
      visibleStatus = ini.get("Server", "VisibleStatus");
      network = ini.get("Server", "Network");
      // Read as is, with no blank check. A blank or missing BackupServerMode is replaced by "yes"
      // only on the write side, in aC.
      backupServerMode = ini.get("Server", "BackupServerMode");
      forcedBackupServerAddress = ini.get("Server", "ForcedBackupServerAddress");

      // Same rule as ServerPort: an unreadable value becomes 0 and the rest of the file is still
      // read.
      try {
        forcedBackupServerPort = ini.get("Server", "ForcedBackupServerPort", int.class);
      } catch (Exception e) {
        forcedBackupServerPort = 0;
      }

      forcedBackupServerNetwork = ini.get("Server", "ForcedBackupServerNetwork");

      invalidStaticPasswordScript = ini.get("Server", "InvalidStaticPasswordScript");
      rxTxHookScript = ini.get("Server", "RxTxHookScript");

      // All ten Proto keys are assigned here. Only protoShortFrames has accessors, so the other
      // nine affect nothing but toString.
      protoListFormat = ini.get("Server", "ProtoListFormat");
      protoCacheList = ini.get("Server", "ProtoCacheList");
      protoUnicode = ini.get("Server", "ProtoUnicode");
      protoShortFrames = ini.get("Server", "ProtoShortFrames");
      protoSoundAck = ini.get("Server", "ProtoSoundAck");
      protoSpeakerInfo = ini.get("Server", "ProtoSpeakerInfo");
      protoCompressList = ini.get("Server", "ProtoCompressList");
      protoTempMuteBlock = ini.get("Server", "ProtoTempMuteBlock");
      protoMoveClient = ini.get("Server", "ProtoMoveClient");
      protoNetChangeInfo = ini.get("Server", "ProtoNetChangeInfo");

      // ProxyType and ProxyAddress come into fields that have no accessor, and aC writes its own
      // values for both keys.
      proxyType = ini.get("Internet", "ProxyType");
      proxyAddress = ini.get("Internet", "ProxyAddress");
      // No try here, unlike ServerPort. A ProxyPort that cannot be read as int stops the read at
      // this point, so every field after it keeps its earlier value.
      proxyPort = ini.get("Internet", "ProxyPort", int.class);
      proxyCharsetName = ini.get("Internet", "ProxyCharsetName");
      preferIPv4 = ini.get("Internet", "PreferIPv4");

      privateAutoResponse = ini.get("Message", "PrivateAutoResponse");
      messageHookScript = ini.get("Message", "MessageHookScript");

      loopProtection = ini.get("Message", "LoopProtection");
      loopProtectionTime = ini.get("Message", "LoopProtectionTime");

      // For the System keys read here, aC writes mostly fixed values. Only CharsetName is written
      // back from its field.
      writeDir = ini.get("System", "WriteDir");
      systemCharsetName = ini.get("System", "CharsetName");
      pidFile = ini.get("System", "PidFile");
      logFile = ini.get("System", "LogFile");
      logControlSound = ini.get("System", "LogControlSound");
      logExternalSound = ini.get("System", "LogExternalSound");
      logClientList = ini.get("System", "LogClientList");
      logCarrier = ini.get("System", "LogCarrier");
      logTiming = ini.get("System", "LogTiming");
      logBackupServerMode = ini.get("System", "LogBackupServerMode");
      logCheckServer = ini.get("System", "LogCheckServer");
      logDtmfTones = ini.get("System", "LogDTMFTones");
      logDtmfCommands = ini.get("System", "LogDTMFCommands");
      logClientListDelimiter = ini.get("System", "LogClientListDelimiter");
      gpioScheme = ini.get("System", "GpioScheme");
      // Both file names are read, but aC writes the suffixed defaults. What the file held here
      // survives only until the next aC.
      backupServersFileName = ini.get("System", "BackupServersFileName");
      dynamicPasswordFileName = ini.get("System", "DynamicPasswordFileName");
      logPtt = ini.get("System", "LogPTT");
      logExec = ini.get("System", "LogExec");
      logRecorder = ini.get("System", "LogRecorder");
      logCache = ini.get("System", "LogCache");
      gpioExportTimeout = ini.get("System", "GpioExportTimeout", int.class);
      // From here to the end of the Sounds section, each key lands in a field that aC writes back
      // under the same key.
      soundsDir = ini.get("Sounds", "SoundsDir");
      soundCourtesy = ini.get("Sounds", "SoundCourtesy");
      enableCourtesy = ini.get("Sounds", "EnableCourtesy");
      soundCourtesyEmptyNet = ini.get("Sounds", "SoundCourtesyEmptyNet");
      enableCourtesyEmptyNet = ini.get("Sounds", "EnableCourtesyEmptyNet");
      soundRoger = ini.get("Sounds", "SoundRoger");
      enableRoger = ini.get("Sounds", "EnableRoger");
      soundNoConnection = ini.get("Sounds", "SoundNoConnection");
      enableNoConnection = ini.get("Sounds", "EnableNoConnection");
      soundReject = ini.get("Sounds", "SoundReject");
      enableReject = ini.get("Sounds", "EnableReject");
      soundError = ini.get("Sounds", "SoundError");
      enableError = ini.get("Sounds", "EnableError");
      soundRadioBot = ini.get("Sounds", "SoundRadioBOT");
      enableRadioBot = ini.get("Sounds", "EnableRadioBOT");
      soundServerBot = ini.get("Sounds", "SoundServerBOT");
      enableServerBot = ini.get("Sounds", "EnableServerBOT");
      soundServerEot = ini.get("Sounds", "SoundServerEOT");
      enableServerEot = ini.get("Sounds", "EnableServerEOT");
      soundConnect = ini.get("Sounds", "SoundConnect");
      enableConnect = ini.get("Sounds", "EnableConnect");
      connectSoundCfgEnabled = ini.get("Sounds", "ConnectSoundCfgEnabled");
      connectSoundCfgFileName = ini.get("Sounds", "ConnectSoundCfgFileName");
      connectSoundExtEnabled = ini.get("Sounds", "ConnectSoundExtEnabled");
      connectSoundExtScript = ini.get("Sounds", "ConnectSoundExtScript");
      connectSoundExtDir = ini.get("Sounds", "ConnectSoundExtDir");
      soundDisconnect = ini.get("Sounds", "SoundDisconnect");
      enableDisconnect = ini.get("Sounds", "EnableDisconnect");
      rogerSoundCfgEnabled = ini.get("Sounds", "RogerSoundCfgEnabled");
      rogerSoundCfgFileName = ini.get("Sounds", "RogerSoundCfgFileName");

      // Hours, Informer and Recorder reuse short key names such as Enabled and Dir. Only the
      // section argument keeps them apart, so a wrong section string would silently read another
      // group's value.
      hoursEnabled = ini.get("Hours", "Enabled");
      hoursDir = ini.get("Hours", "Dir");
      hoursInterval = ini.get("Hours", "Interval", int.class);
      hoursCorrection = ini.get("Hours", "Correction", int.class);
      hoursDebug = ini.get("Hours", "Debug");
      hoursExtEnabled = ini.get("Hours", "ExtEnabled");
      hoursExtScript = ini.get("Hours", "ExtScript");
      hoursExtDir = ini.get("Hours", "ExtDir");
      hoursExtTempDir = ini.get("Hours", "ExtTempDir");
      hoursTimeRange = ini.get("Hours", "TimeRange");

      // The Informer ints Interval, SilenceInterval and SilenceTime use the int.class overload
      // without a try, like most ints in this method.
      informerEnabled = ini.get("Informer", "Enabled");
      informerDir = ini.get("Informer", "Dir");
      informerInterval = ini.get("Informer", "Interval", int.class);
      informerMode = ini.get("Informer", "Mode");
      informerSilenceEnabled = ini.get("Informer", "SilenceEnabled");
      informerSilenceInterval = ini.get("Informer", "SilenceInterval", int.class);
      informerSilenceTime = ini.get("Informer", "SilenceTime", int.class);
      informerDebug = ini.get("Informer", "Debug");
      informerExtEnabled = ini.get("Informer", "ExtEnabled");
      informerExtScript = ini.get("Informer", "ExtScript");
      informerExtDir = ini.get("Informer", "ExtDir");
      informerExtTempDir = ini.get("Informer", "ExtTempDir");
      informerTimeRange = ini.get("Informer", "TimeRange");

      // MaxRecordTime is read as a string, not parsed as int, so any text is accepted here.
      recorderEnabled = ini.get("Recorder", "Enabled");
      recorderDir = ini.get("Recorder", "Dir");
      recorderDirection = ini.get("Recorder", "Direction");
      recorderFileNameFormat = ini.get("Recorder", "FileNameFormat");
      recorderSubdirMode = ini.get("Recorder", "SubdirMode");
      recorderScript = ini.get("Recorder", "Script");
      recorderMaxRecordTime = ini.get("Recorder", "MaxRecordTime");

      // CommandPort is parsed as int, while CommandIPVersion stays a string. aC later writes "4"
      // for the version.
      commandEnabled = ini.get("Command", "CommandEnabled");
      commandPort = ini.get("Command", "CommandPort", int.class);
      commandIpVersion = ini.get("Command", "CommandIPVersion");
      commandPreferIPv4 = ini.get("Command", "CommandPreferIPv4");

      amplitudeEnabled = ini.get("Command", "AmplitudeEnabled");
      amplitudePort = ini.get("Command", "AmplitudePort", int.class);

      // JClnt holds the client-specific settings. Several of its keys get fallbacks below, after
      // all of their related values have been read.
      theme = ini.get("JClnt", "Theme");
      fontSizeDeviation = ini.get("JClnt", "FontSizeDeviation");
      networkTrafficLeds = ini.get("JClnt", "NetworkTrafficLEDs");
      language = ini.get("JClnt", "Language");
      lcdDisplayScript = ini.get("JClnt", "LCDDisplayScript");
      enableLcdDisplayScript = ini.get("JClnt", "EnableLCDDisplayScript");
      enableAutoConnect = ini.get("JClnt", "EnableAutoConnect");
      beepOnArrivalOfTextmessage = ini.get("JClnt", "BeepOnArrivalOfTextmessage");
      beepOnChangeOfClientList = ini.get("JClnt", "BeepOnChangeOfClientList");

      // All three key values are read before the check below. The fallback applies only when all
      // three are 0; if any one is non-zero, the set is kept as read.
      pttKeyCode = ini.get("JClnt", "PTTKeyCode", int.class);
      pttKeyLocation = ini.get("JClnt", "PTTKeyLocation", int.class);
      pttKeyRawCode = ini.get("JClnt", "PTTKeyRawCode", int.class);

      // no PTT key configured: fall back to the right control key
      if (pttKeyCode == 0 && pttKeyLocation == 0 && pttKeyRawCode == 0) {
        // Worked case: a file with 0, 0, 0 for the three PTT keys gives VK_CONTROL (17),
        // KEY_LOCATION_RIGHT (3) and VK_CONTROL (17). A file with 65, 0, 0 is kept unchanged,
        // because the check needs all three values to be 0.
        pttKeyCode = KeyEvent.VK_CONTROL;
        pttKeyLocation = KeyEvent.KEY_LOCATION_RIGHT;
        pttKeyRawCode = KeyEvent.VK_CONTROL;
      }
      // Worked case: with COS equal to rIToR and COSviaPTTKey "no" in the file, this line gives
      // "no" and the check below turns it into "yes". With any other COS value, the file's "no"
      // stays.
      cosViaPttKey = ini.get("JClnt", "COSviaPTTKey");
      // cos was read above, so this compares the value from the file. Whenever COS is exactly
      // DEFAULT_COS_FILE, the COSviaPTTKey entry is overridden to "yes". writeIniFile stores the
      // overridden value, so it also ends up in the file.
      if (rIToR.equals(cos)) {
        cosViaPttKey = "yes";
      }

      // The external and internal address/port pairs are independent. Nothing here checks whether
      // they agree.
      serverAddrExt = ini.get("JClnt", "ServerAddrExt");
      serverPortExt = ini.get("JClnt", "ServerPortExt", int.class);

      serverAddrInt = ini.get("JClnt", "ServerAddrInt");
      serverPortInt = ini.get("JClnt", "ServerPortInt", int.class);

      // Worked case: FRNMonitorVisibleMinutes 0 becomes 3 in the check below, while 5 or -1 is
      // kept as read.
      frnMonitorVisibleMinutes = ini.get("JClnt", "FRNMonitorVisibleMinutes", int.class);

      // Only 0 is treated as unset and becomes 3. Negative values are kept.
      if (frnMonitorVisibleMinutes == 0) {
        frnMonitorVisibleMinutes = 3;
      }

      enableAprs = ini.get("JClnt", "EnableAPRS");

      aprsServerAddr = ini.get("JClnt", "APRSServerAddr");

      // An unreadable port becomes 0 here. The check further down then replaces 0 with the field
      // default, so the catch and that check together mean "no usable port, use the default".
      try {
        // Worked case: the text "abc" throws during the parse and gives 0 here, and the check
        // further down then turns that 0 into 27235. "-1" parses fine and is kept.
        aprsServerPort = ini.get("JClnt", "APRSServerPort", int.class);
      } catch (Exception e) {
        aprsServerPort = 0;
      }

      // Null or whitespace-only means APRS stays off. Any other text is kept as written, not only
      // "yes" or "no".
      if (enableAprs == null || enableAprs.trim().isEmpty()) {
        // Worked case: "  " becomes "no", while "maybe" or "YES" pass through unchanged, because
        // only null and whitespace-only values are caught.
        enableAprs = "no";
      }

      // A missing or blank address falls back to the same host as the field initializer.
      if (aprsServerAddr == null || aprsServerAddr.trim().isEmpty()) {
        aprsServerAddr = "cbaprs.de";
      }
      // Only 0 is replaced. Negative or out-of-range numbers are kept as read.
      if (aprsServerPort == 0) {
        // This runs after the catch above, so an unreadable or missing port and a literal 0 end up
        // with the same default.
        aprsServerPort = 27235;
      }

      // The callsign, passcode and coordinates are assigned without any check or fallback. A
      // missing key gives null.
      aprsCallsign = ini.get("JClnt", "APRSCallsign");

      aprsPasscode = ini.get("JClnt", "APRSPasscode");

      aprsCoordinateLatitude = ini.get("JClnt", "APRSCoordinateLatitude");

      aprsCoordinateLongitude = ini.get("JClnt", "APRSCoordinateLongitude");

      hideClientVersionInfo = ini.get("JClnt", "HCVI");

      sd = ini.get("JClnt", "SD");

      // Reached only when every assignment above succeeded. An unchecked parse exception skips
      // this log line and leaves the read half done.
      log.debug("readIniFile() done.");
    } catch (InvalidFileFormatException ex) {
      // Only file-level failures arrive here. A malformed integer value is not an
      // InvalidFileFormatException and leaves the method uncaught.
      log.error(ex);
    } catch (IOException ex) {
      log.error(ex);
    }
  }

  /**
   * Writes the current settings as a complete new file. Many keys are written with fixed values
   * instead of their fields, so a value loaded into such a field is replaced with the fixed one on
   * the next write.
   */
  public final void aC() {
    // Call this only after aB if the current file values should be kept. On a fresh instance every
    // field still holds its initializer, and those initializers would be stored over the whole
    // file.
    try {
      log.debug("writeIniFile() ...");
      // No existing file is loaded here. The Ini object starts empty and is stored over the whole
      // file, so any section, key or comment not put below is gone from the file after this call.
      File iniFile = new File(Client.DouNT + Client.RablY);
      // Uses the same Windows test and parser settings as aB, so that a file written here is read
      // back the same way.
      Ini ini;
      if (Client.inGic.toLowerCase().startsWith("windows")) {
        ini = new Wini();
      } else {
        ini = new Ini();
      }
      ini.getConfig().setStrictOperator(true);
      ini.getConfig().setGlobalSection(false);
      ini.getConfig().setHeaderComment(false);
      ini.getConfig().setComment(false);
      ini.getConfig().setInclude(false);
      ini.getConfig().setMultiOption(false);
      ini.getConfig().setMultiSection(false);
      ini.getConfig().setUnnamedSection(false);
      ini.getConfig().setTree(false);

      // Every Auth key is written from its field. A null field is handed to ini4j as is.
      ini.put("Auth", "Callsign", callsign);
      ini.put("Auth", "OperatorName", operatorName);
      ini.put("Auth", "EMailAddress", emailAddress);
      ini.put("Auth", "City", city);
      ini.put("Auth", "CityPart", cityPart);
      ini.put("Auth", "Password", password);
      ini.put("Auth", "Country", country);
      ini.put("Auth", "Description", description);
      ini.put("Auth", "BandChannel", bandChannel);
      ini.put("Auth", "ClientType", clientType);
      ini.put("Auth", "CharsetName", charsetName);

      ini.put("Audio", "InDevice", inDevice);
      // Int fields are handed to ini4j as numbers and stored as decimal text, for example 44100.
      // aB parses that text back with int.class.
      ini.put("Audio", "InSampleRate", inSampleRate);
      ini.put("Audio", "InQuality", inQuality);
      ini.put("Audio", "InFactor", inFactor);
      ini.put("Audio", "InPreCapturedTime", inPreCapturedTime);
      ini.put("Audio", "InAGCEnabled", inAgcEnabled);
      ini.put("Audio", "InAGCLevel", inAgcLevel);
      ini.put("Audio", "InAGCMaxGain", inAgcMaxGain);
      ini.put("Audio", "InHPFEnabled", inHpfEnabled);
      ini.put("Audio", "InHPFOrder", inHpfOrder);
      // Fixed value. inHpfDouble as read from the file is not written back; the same holds for the
      // DTMF thresholds and InGainK below.
      ini.put("Audio", "InHPFDouble", "no");
      // InDTMFEnabled is written from its field, but the two thresholds below it are literals. A
      // DTMF threshold from the file does not survive a write.
      ini.put("Audio", "InDTMFEnabled", inDtmfEnabled);
      ini.put("Audio", "InDTMFQualityThreshold", 25);
      ini.put("Audio", "InDTMFSilenceThreshold", 800);
      ini.put("Audio", "InGainK", "1.0");

      // Always written as "yes", whatever reinitAudioEngine holds.
      ini.put("Audio", "ReinitAudioEngine", "yes");

      ini.put("Audio", "OutDevice", outDevice);
      ini.put("Audio", "OutSampleRate", outSampleRate);
      ini.put("Audio", "OutQuality", outQuality);
      ini.put("Audio", "OutFactor", outFactor);
      ini.put("Audio", "OutAGCEnabled", outAgcEnabled);
      ini.put("Audio", "OutAGCLevel", outAgcLevel);
      ini.put("Audio", "OutAGCMaxGain", outAgcMaxGain);
      ini.put("Audio", "OutHPFEnabled", outHpfEnabled);
      ini.put("Audio", "OutHPFOrder", outHpfOrder);
      // Fixed "no"; outHpfDouble is not written back.
      ini.put("Audio", "OutHPFDouble", "no");
      ini.put("Audio", "OutDelayConst", outDelayConst);
      ini.put("Audio", "GsmPassMode", gsmPassMode);

      ini.put("Radio", "PTT", ptt);
      // COS is written from the field. Whatever HElyD(String) or aD last set is what ends up in
      // the file.
      ini.put("Radio", "COS", cos);
      // LIGHT and STATIC are always written empty, so values read into light and radioStatic do
      // not survive a write.
      ini.put("Radio", "LIGHT", "");
      ini.put("Radio", "STATIC", "");
      ini.put("Radio", "CTCSSWakeTime", ctcssWakeTime);
      ini.put("Radio", "CarrierCatchTime", carrierCatchTime);
      ini.put("Radio", "CarrierLostTime", carrierLostTime);
      ini.put("Radio", "SquelchSettlingTime", squelchSettlingTime);
      ini.put("Radio", "CourtesyDelay", courtesyDelay);
      ini.put("Radio", "SquelchSettlingTimeIn", squelchSettlingTimeIn);
      ini.put("Radio", "DtmfTimeout", dtmfTimeout);
      ini.put("Radio", "DtmfCommands", dtmfCommands);
      // These four Radio keys are written with fixed values; idNoSoundListFileName, connect,
      // pttEnabled and cosEnabled are not written back.
      ini.put("Radio", "IdNoSoundListFileName", "");
      ini.put("Radio", "CONNECT", "");
      ini.put("Radio", "PttEnabled", "yes");
      ini.put("Radio", "CosEnabled", "yes");

      // The manager address set through sTEde(String) reaches the file here.
      ini.put("Manager", "ManagerAddress", managerAddress);
      // Port and password mode are fixed. Only the manager address comes from its field.
      ini.put("Manager", "ManagerPort", 10025);
      ini.put("Manager", "DynamicPasswordMode", "soft");

      // Reconnect count, reconnect interval and PretendAsVersion below are fixed values, not the
      // fields read from the file.
      ini.put("Server", "ServerReconnectCount", 3);
      ini.put("Server", "ServerReconnectInterval", 3000);
      ini.put("Server", "ServerAddress", serverAddress);
      // A serverPort of 0, including one that aB produced from an unreadable value, is stored as
      // 0.
      ini.put("Server", "ServerPort", serverPort);
      ini.put("Server", "PretendAsVersion", "2014003");
      ini.put("Server", "VisibleStatus", visibleStatus);
      ini.put("Server", "Network", network);

      // A null or blank mode is stored as "yes", so the file never gets an empty BackupServerMode
      // from this method.
      if (backupServerMode != null && !backupServerMode.trim().isEmpty()) {
        ini.put("Server", "BackupServerMode", backupServerMode);
      } else {
        ini.put("Server", "BackupServerMode", "yes");
      }

      ini.put("Server", "ForcedBackupServerAddress", forcedBackupServerAddress);
      // The three forced backup server keys come straight from their fields, with no blank or zero
      // handling.
      ini.put("Server", "ForcedBackupServerPort", forcedBackupServerPort);
      ini.put("Server", "ForcedBackupServerNetwork", forcedBackupServerNetwork);

      // Both script keys are always written empty.
      ini.put("Server", "InvalidStaticPasswordScript", "");
      ini.put("Server", "RxTxHookScript", "");

      // Only ProtoShortFrames comes from its field. The other protocol keys have fixed values.
      ini.put("Server", "ProtoListFormat", "FRN");
      ini.put("Server", "ProtoCacheList", "no");
      ini.put("Server", "ProtoUnicode", "no");
      ini.put("Server", "ProtoShortFrames", protoShortFrames);
      ini.put("Server", "ProtoSoundAck", "no");
      ini.put("Server", "ProtoSpeakerInfo", "yes");
      ini.put("Server", "ProtoCompressList", "no");
      ini.put("Server", "ProtoTempMuteBlock", "no");
      ini.put("Server", "ProtoMoveClient", "no");
      ini.put("Server", "ProtoNetChangeInfo", "no");
      // readIniFile never reads this key back.
      ini.put("Server", "ProtoMessagesFromServer", "yes");

      // Proxy type and address are fixed. ProxyCharsetName below is the only Internet key taken
      // from its field.
      ini.put("Internet", "ProxyType", "SOCKS4");
      ini.put("Internet", "ProxyAddress", "localhost");
      // The port stored here is whatever LocalProxy.NTeDI().ONEss() reports at the time of
      // writing. It can differ from the proxyPort field that aB read and toString shows.
      ini.put("Internet", "ProxyPort", LocalProxy.NTeDI().ONEss());
      ini.put("Internet", "ProxyCharsetName", proxyCharsetName);
      // On Windows this key is left out of the file entirely.
      if (!Client.inGic.toLowerCase().startsWith("windows")) {
        ini.put("Internet", "PreferIPv4", "yes");
      }
      // readIniFile never reads this key back.
      ini.put("Internet", "Susanin", "yes");

      // The Message section is written entirely with fixed values; none of its fields are written
      // back.
      ini.put("Message", "PrivateAutoResponse", "");
      ini.put("Message", "MessageHookScript", "");

      ini.put("Message", "LoopProtection", "yes");
      ini.put("Message", "LoopProtectionTime", "1m");

      // WriteDir is always written empty, and the PidFile and LogFile paths below use the
      // defaults, not pidFile or logFile.
      ini.put("System", "WriteDir", "");
      // System CharsetName is the one System key taken from a field. This is how a value set
      // through ysEse(String) or loplu(String) replaces the empty value that ysEse writes.
      ini.put("System", "CharsetName", systemCharsetName);
      ini.put("System", "PidFile", DEFAULT_PID_FILE);
      ini.put("System", "LogFile", DEFAULT_LOG_FILE);
      ini.put("System", "LogControlSound", "yes");
      ini.put("System", "LogExternalSound", "yes");
      ini.put("System", "LogClientList", "yes");
      ini.put("System", "LogCarrier", "yes");
      ini.put("System", "LogTiming", "yes");
      ini.put("System", "LogBackupServerMode", "yes");
      ini.put("System", "LogCheckServer", "yes");
      ini.put("System", "LogDTMFTones", "yes");
      ini.put("System", "LogDTMFCommands", "yes");
      ini.put("System", "LogClientListDelimiter", ";");
      // On Windows, GpioScheme and GpioExportTimeout are omitted from the file.
      if (!Client.inGic.toLowerCase().startsWith("windows")) {
        ini.put("System", "GpioScheme", "LINUX");
      }
      // Both file names are written as the suffixed defaults, so backupServersFileName and
      // dynamicPasswordFileName as read are not written back.
      ini.put("System", "BackupServersFileName", DEFAULT_BACKUP_SERVERS_FILE);
      ini.put("System", "DynamicPasswordFileName", DEFAULT_DYNAMIC_PASSWORD_FILE);
      ini.put("System", "LogPTT", "yes");
      ini.put("System", "LogExec", "no");
      ini.put("System", "LogRecorder", "yes");
      ini.put("System", "LogCache", "no");
      if (!Client.inGic.toLowerCase().startsWith("windows")) {
        ini.put("System", "GpioExportTimeout", 1000);
      }
      // readIniFile never reads this key back.
      ini.put("System", "ReopenLogSignal", "SIGUSR1");

      // Every Sounds key from SoundsDir to ConnectSoundCfgFileName uses its field. The setters for
      // these fields therefore take effect on disk here.
      ini.put("Sounds", "SoundsDir", soundsDir);
      ini.put("Sounds", "SoundCourtesy", soundCourtesy);
      ini.put("Sounds", "EnableCourtesy", enableCourtesy);
      ini.put("Sounds", "SoundCourtesyEmptyNet", soundCourtesyEmptyNet);
      ini.put("Sounds", "EnableCourtesyEmptyNet", enableCourtesyEmptyNet);
      ini.put("Sounds", "SoundRoger", soundRoger);
      ini.put("Sounds", "EnableRoger", enableRoger);
      ini.put("Sounds", "SoundNoConnection", soundNoConnection);
      ini.put("Sounds", "EnableNoConnection", enableNoConnection);
      ini.put("Sounds", "SoundReject", soundReject);
      ini.put("Sounds", "EnableReject", enableReject);
      ini.put("Sounds", "SoundError", soundError);
      ini.put("Sounds", "EnableError", enableError);
      ini.put("Sounds", "SoundRadioBOT", soundRadioBot);
      ini.put("Sounds", "EnableRadioBOT", enableRadioBot);
      ini.put("Sounds", "SoundServerBOT", soundServerBot);
      ini.put("Sounds", "EnableServerBOT", enableServerBot);
      ini.put("Sounds", "SoundServerEOT", soundServerEot);
      ini.put("Sounds", "EnableServerEOT", enableServerEot);
      ini.put("Sounds", "SoundConnect", soundConnect);
      ini.put("Sounds", "EnableConnect", enableConnect);
      ini.put("Sounds", "ConnectSoundCfgEnabled", connectSoundCfgEnabled);
      // The connect-sound cfg name is written from its field, so the suffixed
      // DEFAULT_CONNECT_SOUND_CFG reaches the file only while the field still holds its
      // initializer.
      ini.put("Sounds", "ConnectSoundCfgFileName", connectSoundCfgFileName);
      // The external connect-sound keys are fixed to disabled and empty, whatever was read.
      ini.put("Sounds", "ConnectSoundExtEnabled", "no");
      ini.put("Sounds", "ConnectSoundExtScript", "");
      ini.put("Sounds", "ConnectSoundExtDir", "");
      ini.put("Sounds", "SoundDisconnect", soundDisconnect);
      ini.put("Sounds", "EnableDisconnect", enableDisconnect);
      ini.put("Sounds", "RogerSoundCfgEnabled", rogerSoundCfgEnabled);
      ini.put("Sounds", "RogerSoundCfgFileName", rogerSoundCfgFileName);

      // Only the two Hours values with accessors are written from fields. The rest repeat the
      // initializers.
      ini.put("Hours", "Enabled", hoursEnabled);
      ini.put("Hours", "Dir", hoursDir);
      // Only Enabled and Dir come from fields. The other Hours keys are written with the same
      // values as the field initializers.
      ini.put("Hours", "Interval", 60);
      ini.put("Hours", "Correction", 0);
      ini.put("Hours", "Debug", "no");
      ini.put("Hours", "ExtEnabled", "no");
      ini.put("Hours", "ExtScript", "");
      ini.put("Hours", "ExtDir", "");
      ini.put("Hours", "ExtTempDir", "");
      ini.put("Hours", "TimeRange", "00:00-23:59");

      ini.put("Informer", "Enabled", informerEnabled);
      ini.put("Informer", "Dir", informerDir);
      ini.put("Informer", "Interval", informerInterval);
      // Mode, Debug, the Ext keys and TimeRange are fixed, so informerTimeRange is not written
      // back even though it has a setter.
      ini.put("Informer", "Mode", "SEQ");
      // The three silence settings come from fields, between the fixed Mode and Debug keys.
      ini.put("Informer", "SilenceEnabled", informerSilenceEnabled);
      ini.put("Informer", "SilenceInterval", informerSilenceInterval);
      ini.put("Informer", "SilenceTime", informerSilenceTime);
      ini.put("Informer", "Debug", "no");
      ini.put("Informer", "ExtEnabled", "no");
      ini.put("Informer", "ExtScript", "");
      ini.put("Informer", "ExtDir", "");
      ini.put("Informer", "ExtTempDir", "");
      ini.put("Informer", "TimeRange", "00:00-23:59");

      ini.put("Recorder", "Enabled", recorderEnabled);
      ini.put("Recorder", "Dir", recorderDir);
      // Direction, FileNameFormat, SubdirMode, Script and MaxRecordTime are fixed. Only Enabled
      // and Dir come from fields.
      ini.put("Recorder", "Direction", "both");
      ini.put("Recorder", "FileNameFormat", "long");
      ini.put("Recorder", "SubdirMode", "ymd");
      ini.put("Recorder", "Script", "");
      ini.put("Recorder", "MaxRecordTime", "3600");

      // The command interface is always written as disabled on port 0. Only the two Amplitude keys
      // come from fields.
      ini.put("Command", "CommandEnabled", "no");
      ini.put("Command", "CommandPort", 0);
      // Amplitude settings written from fields sit between the fixed command keys. Their order in
      // the section follows these put calls.
      ini.put("Command", "AmplitudeEnabled", amplitudeEnabled);
      ini.put("Command", "AmplitudePort", amplitudePort);
      ini.put("Command", "CommandIPVersion", "4");
      ini.put("Command", "CommandPreferIPv4", "yes");

      // From here to SD, every JClnt key is written from its field. Fallbacks applied by aB are
      // therefore stored as their replaced values.
      ini.put("JClnt", "Theme", theme);
      ini.put("JClnt", "FontSizeDeviation", fontSizeDeviation);
      ini.put("JClnt", "NetworkTrafficLEDs", networkTrafficLeds);
      ini.put("JClnt", "Language", language);
      ini.put("JClnt", "LCDDisplayScript", lcdDisplayScript);
      ini.put("JClnt", "EnableLCDDisplayScript", enableLcdDisplayScript);
      ini.put("JClnt", "EnableAutoConnect", enableAutoConnect);
      ini.put("JClnt", "BeepOnArrivalOfTextmessage", beepOnArrivalOfTextmessage);
      ini.put("JClnt", "BeepOnChangeOfClientList", beepOnChangeOfClientList);
      // Worked case: after aB has replaced 0, 0, 0 with the right-Control triple, these lines
      // store 17, 3 and 17. The next aB reads non-zero values and does not need the fallback.
      ini.put("JClnt", "PTTKeyCode", pttKeyCode);
      ini.put("JClnt", "PTTKeyLocation", pttKeyLocation);
      ini.put("JClnt", "PTTKeyRawCode", pttKeyRawCode);
      // If aB forced "yes" because COS matched rIToR, that "yes" is what gets written here.
      ini.put("JClnt", "COSviaPTTKey", cosViaPttKey);
      ini.put("JClnt", "ServerAddrExt", serverAddrExt);
      ini.put("JClnt", "ServerPortExt", serverPortExt);
      ini.put("JClnt", "ServerAddrInt", serverAddrInt);
      ini.put("JClnt", "ServerPortInt", serverPortInt);
      // A 0 read from the file was already turned into 3 by aB and is stored as 3. A 0 set later
      // through eLesT(int) is stored as 0 and becomes 3 again on the next read.
      ini.put("JClnt", "FRNMonitorVisibleMinutes", frnMonitorVisibleMinutes);
      // Worked case: a blank EnableAPRS read by aB is stored as "no". A blank set afterwards
      // through p(String) is stored blank and read back as "no".
      ini.put("JClnt", "EnableAPRS", enableAprs);
      ini.put("JClnt", "APRSServerAddr", aprsServerAddr);
      ini.put("JClnt", "APRSServerPort", aprsServerPort);
      ini.put("JClnt", "APRSCallsign", aprsCallsign);
      ini.put("JClnt", "APRSPasscode", aprsPasscode);
      ini.put("JClnt", "APRSCoordinateLatitude", aprsCoordinateLatitude);
      ini.put("JClnt", "APRSCoordinateLongitude", aprsCoordinateLongitude);
      ini.put("JClnt", "HCVI", hideClientVersionInfo);
      ini.put("JClnt", "SD", sd);

      log.debug("writeIniFile().store() ...");
      // newBufferedWriter opens with create and truncate, so the old content is gone before store
      // runs. An exception during store leaves the file with whatever was written so far.
      Writer writer = Files.newBufferedWriter(iniFile.toPath(), Charset.forName("UTF-8"));
      ini.store(writer);
      // Closing flushes the text the BufferedWriter still holds. Only after this call is the
      // complete document on disk.
      writer.close();
      log.debug("writeIniFile().store() done.");

      log.debug("writeIniFile() done.");
    } catch (InvalidFileFormatException ex) {
      // A failure in the Windows test, a put or the store lands here only if it is one of these
      // checked types. The file may already be truncated by then.
      log.error(ex);
    } catch (IOException ex) {
      log.error(ex);
    }
  }

  /**
   * Replaces only Auth Country in the file as it currently is on disk. All other keys keep their
   * file values, not the in-memory fields. The rewrite drops comments because of the parser
   * settings.
   */
  public final void cImaR(String country) {
    // Only the country changes, in memory and on disk. This method neither reloads the other
    // fields from the file nor writes their in-memory values, so setter changes to other fields
    // stay unsaved until aC.
    try {
      log.debug("correctContrySetting() ...");
      // The path is rebuilt in the same way as in aB and aC, so all of them operate on the same
      // file.
      File iniFile = new File(Client.DouNT + Client.RablY);
      Ini ini;
      if (Client.inGic.toLowerCase().startsWith("windows")) {
        ini = new Wini();
      } else {
        ini = new Ini();
      }
      ini.getConfig().setStrictOperator(true);
      ini.getConfig().setGlobalSection(false);
      ini.getConfig().setHeaderComment(false);
      ini.getConfig().setComment(false);
      ini.getConfig().setInclude(false);
      ini.getConfig().setMultiOption(false);
      ini.getConfig().setMultiSection(false);
      ini.getConfig().setUnnamedSection(false);
      ini.getConfig().setTree(false);

      // The file is read as raw bytes and parsed by ini4j with its configured file encoding, not
      // through the explicit UTF-8 reader readIniFile uses. If the file does not exist, this
      // throws, the catch below logs it, and nothing in memory or on disk changes.
      byte[] content = Files.readAllBytes(iniFile.toPath());
      // Loading from a byte stream parses the whole old file here, before anything is written. A
      // parse error therefore reaches the catch with the file untouched.
      ini.load(new ByteArrayInputStream(content));
      log.debug("correctContrySetting().load() done.");

      // The field is assigned only after the load succeeds, so a failed read leaves it as it was.
      // A failure in store or write below leaves the field already changed while the file still
      // holds the old country.
      this.country = country;

      // Only Auth Country is replaced in the loaded document. Keys that aC would normally force to
      // fixed values keep whatever the file currently holds.
      ini.put("Auth", "Country", this.country);

      log.debug("correctContrySetting().store() ...");
      // The whole file is serialised in memory first and written with one Files.write. An
      // exception in store therefore leaves the file on disk untouched, unlike the streaming write
      // in writeIniFile.
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      ini.store(os);
      // Files.write with no options creates or truncates the file and writes the whole array.
      // store has already succeeded at this point.
      Files.write(iniFile.toPath(), os.toByteArray());
      log.debug("correctContrySetting().store() done.");

      log.debug("correctContrySetting() done.");
    } catch (InvalidFileFormatException ex) {
      // A missing file arrives here as an IOException from readAllBytes. Neither the field nor the
      // file has changed then.
      log.error(ex);
    } catch (IOException ex) {
      log.error(ex);
    }
  }

  /**
   * Sets all three charset fields to the given name and updates the file as it is on disk, keeping
   * its other keys.
   */
  public final void ysEse(String charset) {
    // Worked case: ysEse("UTF-8") sets all three charset fields to UTF-8 and writes Auth
    // CharsetName and Internet ProxyCharsetName as UTF-8 with System CharsetName empty. A
    // following aC stores UTF-8 under System CharsetName as well.
    try {
      log.debug("correctCharacterSetSetting() ...");
      File iniFile = new File(Client.DouNT + Client.RablY);
      Ini ini;
      if (Client.inGic.toLowerCase().startsWith("windows")) {
        ini = new Wini();
      } else {
        ini = new Ini();
      }
      ini.getConfig().setStrictOperator(true);
      ini.getConfig().setGlobalSection(false);
      ini.getConfig().setHeaderComment(false);
      ini.getConfig().setComment(false);
      ini.getConfig().setInclude(false);
      ini.getConfig().setMultiOption(false);
      ini.getConfig().setMultiSection(false);
      ini.getConfig().setUnnamedSection(false);
      ini.getConfig().setTree(false);

      // If the file is missing or unreadable, this throws before the three charset fields are
      // assigned, so memory keeps its old charsets.
      byte[] content = Files.readAllBytes(iniFile.toPath());
      ini.load(new ByteArrayInputStream(content));
      log.debug("correctCharacterSetSetting().load() done.");

      // All three charset fields take the same value. Only Auth CharsetName and Internet
      // ProxyCharsetName are written with it.
      this.charsetName = charset;
      this.proxyCharsetName = charset;
      this.systemCharsetName = charset;

      // These two puts mirror the fields just assigned. System CharsetName is handled separately
      // below.
      ini.put("Auth", "CharsetName", this.charsetName);
      ini.put("Internet", "ProxyCharsetName", this.proxyCharsetName);
      // The file gets an empty System CharsetName while the field keeps the given charset. The
      // file and memory disagree until the next writeIniFile, which stores the field's value for
      // that key.
      ini.put("System", "CharsetName", "");

      log.debug("correctCharacterSetSetting().store() ...");
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      ini.store(os);
      Files.write(iniFile.toPath(), os.toByteArray());
      log.debug("correctCharacterSetSetting().store() done.");

      log.debug("correctCharacterSetSetting() done.");
    } catch (InvalidFileFormatException ex) {
      log.error(ex);
    } catch (IOException ex) {
      log.error(ex);
    }
  }

  /**
   * Updates both APRS coordinate keys in the file as it is on disk and in memory. The values are
   * stored as given, without any format check.
   */
  public final void hyPhe(String latitude, String longitude) {
    // Latitude is the first parameter. The memory-only setters for the same two fields are
    // u(String) for latitude and t(String) for longitude, and UNdul() and arEcL() return them.
    try {
      log.debug("correctAPRSCoordinates() ...");
      File iniFile = new File(Client.DouNT + Client.RablY);
      Ini ini;
      if (Client.inGic.toLowerCase().startsWith("windows")) {
        ini = new Wini();
      } else {
        ini = new Ini();
      }
      ini.getConfig().setStrictOperator(true);
      ini.getConfig().setGlobalSection(false);
      ini.getConfig().setHeaderComment(false);
      ini.getConfig().setComment(false);
      ini.getConfig().setInclude(false);
      ini.getConfig().setMultiOption(false);
      ini.getConfig().setMultiSection(false);
      ini.getConfig().setUnnamedSection(false);
      ini.getConfig().setTree(false);

      byte[] content = Files.readAllBytes(iniFile.toPath());
      ini.load(new ByteArrayInputStream(content));
      log.debug("correctAPRSCoordinates().load() done.");

      // Both coordinates are assigned only after the load. A missing or unparsable file therefore
      // leaves them as they were.
      this.aprsCoordinateLatitude = latitude;
      this.aprsCoordinateLongitude = longitude;

      // Only these two JClnt keys change. Every other key in the loaded document is stored exactly
      // as it was read.
      ini.put("JClnt", "APRSCoordinateLatitude", aprsCoordinateLatitude);
      ini.put("JClnt", "APRSCoordinateLongitude", aprsCoordinateLongitude);

      log.debug("correctAPRSCoordinates().store() ...");
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      ini.store(os);
      Files.write(iniFile.toPath(), os.toByteArray());
      log.debug("correctAPRSCoordinates().store() done.");

      log.debug("correctAPRSCoordinates() done.");
    } catch (InvalidFileFormatException ex) {
      log.error(ex);
    } catch (IOException ex) {
      log.error(ex);
    }
  }

  /**
   * Resets COS to DEFAULT_COS_FILE in memory and in the file as it is on disk, leaving all other
   * keys as they are.
   */
  public final void aD() {
    // HElyD(String) sets cos in memory only, while this method also stores the reset value on disk
    // without a full aC.
    try {
      log.debug("correctRadioCOSParameter() ...");
      File iniFile = new File(Client.DouNT + Client.RablY);
      Ini ini;
      if (Client.inGic.toLowerCase().startsWith("windows")) {
        ini = new Wini();
      } else {
        ini = new Ini();
      }
      ini.getConfig().setStrictOperator(true);
      ini.getConfig().setGlobalSection(false);
      ini.getConfig().setHeaderComment(false);
      ini.getConfig().setComment(false);
      ini.getConfig().setInclude(false);
      ini.getConfig().setMultiOption(false);
      ini.getConfig().setMultiSection(false);
      ini.getConfig().setUnnamedSection(false);
      ini.getConfig().setTree(false);

      // As in the other correct methods, a read or parse failure here leaves cos unchanged,
      // because the assignment comes after the load.
      byte[] content = Files.readAllBytes(iniFile.toPath());
      ini.load(new ByteArrayInputStream(content));
      log.debug("correctRadioCOSParameter().load() done.");

      // cosViaPttKey is not touched here, in memory or in the file. Only the next readIniFile sets
      // it to "yes", because COS then equals DEFAULT_COS_FILE.
      this.cos = rIToR;

      // Only Radio COS is replaced. Other keys, including JClnt COSviaPTTKey, keep their file
      // values.
      ini.put("Radio", "COS", this.cos);

      log.debug("correctRadioCOSParameter().store() ...");
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      ini.store(os);
      Files.write(iniFile.toPath(), os.toByteArray());
      log.debug("correctRadioCOSParameter().store() done.");

      log.debug("correctRadioCOSParameter() done.");
    } catch (InvalidFileFormatException ex) {
      log.error(ex);
    } catch (IOException ex) {
      log.error(ex);
    }
  }

  /**
   * Returns the callsign. The name matches Client.RablY from the file path, but the two have
   * nothing to do with each other in this class.
   */
  public final String RablY() {
    return callsign;
  }

  /**
   * Three methods share this name: this one sets the callsign, RDEra() returns soundsDir and
   * RDEra(int) sets pttKeyRawCode. Only the argument type picks the field.
   */
  public final void RDEra(String auth_Callsign) {
    this.callsign = auth_Callsign;
  }

  public final String auDGE() {
    return operatorName;
  }

  /**
   * Sets the operator name. eLesT() returns soundCourtesy and eLesT(int) sets
   * frnMonitorVisibleMinutes.
   */
  public final void eLesT(String auth_OperatorName) {
    this.operatorName = auth_OperatorName;
  }

  public final String whiNT() {
    return emailAddress;
  }

  /**
   * Sets the e-mail address. TaTed() returns enableCourtesy and TaTed(int) sets aprsServerPort.
   */
  public final void TaTed(String auth_EmailAddress) {
    this.emailAddress = auth_EmailAddress;
  }

  public final String ateDI() {
    return city;
  }

  /**
   * Sets the city. NgSul() returns soundCourtesyEmptyNet and NgSul(int) sets amplitudePort.
   */
  public final void NgSul(String auth_City) {
    this.city = auth_City;
  }

  public final String ieRow() {
    return cityPart;
  }

  /**
   * Sets the city part. The no-argument IENEL() returns enableCourtesyEmptyNet.
   */
  public final void IENEL(String auth_CityPart) {
    this.cityPart = auth_CityPart;
  }

  public final String GRagE() {
    return password;
  }

  /**
   * The password is held and later stored as plain text by aC. The no-argument Ftedb() returns
   * soundRoger.
   */
  public final void Ftedb(String auth_Password) {
    this.password = auth_Password;
  }

  public final String IcTin() {
    return country;
  }

  /**
   * Changes the country in memory only. cImaR(String) changes it in memory and on disk. iSToU()
   * with no argument returns enableRoger.
   */
  public final void iSToU(String auth_Country) {
    this.country = auth_Country;
  }

  public final String FOriL() {
    return description;
  }

  /**
   * Sets the description. Euted() with no argument returns soundNoConnection.
   */
  public final void Euted(String auth_Description) {
    this.description = auth_Description;
  }

  public final String icani() {
    return bandChannel;
  }

  /**
   * Sets the band channel. yNclI() with no argument returns enableNoConnection.
   */
  public final void yNclI(String auth_BandChannel) {
    this.bandChannel = auth_BandChannel;
  }

  public final String HyRAn() {
    return clientType;
  }

  /**
   * Sets the client type. omBEs() with no argument returns soundReject.
   */
  public final void omBEs(String auth_ClientType) {
    this.clientType = auth_ClientType;
  }

  public final String sEsSE() {
    return charsetName;
  }

  /**
   * Changes only charsetName. ysEse(String) also changes the two other charset fields and the
   * file. BLeSi() returns enableReject.
   */
  public final void BLeSi(String auth_CharsetName) {
    this.charsetName = auth_CharsetName;
  }

  public final String atiMe() {
    return inDevice;
  }

  /**
   * Sets the input device. LLyGE() with no argument returns soundError.
   */
  public final void LLyGE(String audio_InDevice) {
    this.inDevice = audio_InDevice;
  }

  public final int waRIc() {
    return inSampleRate;
  }

  /**
   * Sets the input sample rate. whiNT() returns the e-mail address and whiNT_2() returns
   * ctcssWakeTime.
   */
  public final void whiNT(int audio_InSampleRate) {
    this.inSampleRate = audio_InSampleRate;
  }

  public final String deRMe() {
    return inQuality;
  }

  /**
   * Sets the input quality. suMNE() with no argument returns enableError.
   */
  public final void suMNE(String audio_InQuality) {
    this.inQuality = audio_InQuality;
  }

  /**
   * Returns inFactor. It shares only its name with Client.DouNT, the path prefix used by the disk
   * methods.
   */
  public final int DouNT() {
    return inFactor;
  }

  /**
   * Sets inFactor. ateDI() returns the city and ateDI_3() returns carrierCatchTime.
   */
  public final void ateDI(int audio_InFactor) {
    this.inFactor = audio_InFactor;
  }

  public final int ioNsh() {
    return inPreCapturedTime;
  }

  /**
   * Sets inPreCapturedTime. ieRow() returns cityPart and ieRow_2() returns carrierLostTime.
   */
  public final void ieRow(int audio_InPreCapturedTime) {
    this.inPreCapturedTime = audio_InPreCapturedTime;
  }

  /**
   * Returns inAgcEnabled. ABLal(int) sets ctcssWakeTime, ABLal_2() returns informerSilenceTime,
   * and Client.ABLal is the suffix used in the default file names.
   */
  public final String ABLal() {
    return inAgcEnabled;
  }

  public final void NeDAV(String audio_InAGCEnabled) {
    this.inAgcEnabled = audio_InAGCEnabled;
  }

  public final int ecTAx() {
    return inAgcLevel;
  }

  /**
   * Sets inAgcLevel. GRagE() returns the password and GRagE_2() returns squelchSettlingTime.
   */
  public final void GRagE(int audio_InAGCLevel) {
    this.inAgcLevel = audio_InAGCLevel;
  }

  public final int RtHER() {
    return inAgcMaxGain;
  }

  /**
   * Sets inAgcMaxGain. IcTin() returns the country, IcTin_2() returns squelchSettlingTimeIn, and
   * Client.IcTin is part of rIToR.
   */
  public final void IcTin(int audio_InAGCMaxGain) {
    this.inAgcMaxGain = audio_InAGCMaxGain;
  }

  public final String GaRdi() {
    return inHpfEnabled;
  }

  public final void LatSo(String audio_InHPFEnabled) {
    this.inHpfEnabled = audio_InHPFEnabled;
  }

  /**
   * Returns inHpfOrder. The two-argument hyPhe is the APRS coordinate update.
   */
  public final int hyPhe() {
    return inHpfOrder;
  }

  /**
   * Sets inHpfOrder. FOriL() with no argument returns the description.
   */
  public final void FOriL(int audio_InHPFOrder) {
    this.inHpfOrder = audio_InHPFOrder;
  }

  public final String FIEsT() {
    return inDtmfEnabled;
  }

  public final void OmAnt(String audio_InDTMFEnabled) {
    this.inDtmfEnabled = audio_InDTMFEnabled;
  }

  /**
   * Returns outDevice. BANnE(int) sets squelchSettlingTime and BANnE_2() returns pttKeyCode.
   */
  public final String BANnE() {
    return outDevice;
  }

  public final void tTell(String audio_OutDevice) {
    this.outDevice = audio_OutDevice;
  }

  public final int LkWAL() {
    return outSampleRate;
  }

  /**
   * Sets outSampleRate. icani() returns bandChannel and icani_3() returns managerPort.
   */
  public final void icani(int audio_OutSampleRate) {
    this.outSampleRate = audio_OutSampleRate;
  }

  public final String MERWI() {
    return outQuality;
  }

  public final void lauLa(String audio_OutQuality) {
    this.outQuality = audio_OutQuality;
  }

  public final int YaNpr() {
    return outFactor;
  }

  /**
   * Sets outFactor. HyRAn() returns clientType, HyRAn_3() returns serverPort, and Client.HyRAn is
   * the default pid file name.
   */
  public final void HyRAn(int audio_OutFactor) {
    this.outFactor = audio_OutFactor;
  }

  public final String eRsHe() {
    return outAgcEnabled;
  }

  public final void usPER(String audio_OutAGCEnabled) {
    this.outAgcEnabled = audio_OutAGCEnabled;
  }

  /**
   * Returns outAgcLevel. Client.tiNSL, which names the template file in aB, is a separate member.
   */
  public final int tiNSL() {
    return outAgcLevel;
  }

  /**
   * Sets outAgcLevel. sEsSE() returns charsetName and sEsSE_3() returns forcedBackupServerPort.
   */
  public final void sEsSE(int audio_OutAGCLevel) {
    this.outAgcLevel = audio_OutAGCLevel;
  }

  /**
   * Returns outAgcMaxGain. The _2 suffix separates it from RablY(), which returns the callsign.
   */
  public final int RablY_2() {
    return outAgcMaxGain;
  }

  /**
   * Sets outAgcMaxGain. atiMe() returns inDevice and atiMe_2() returns informerInterval.
   */
  public final void atiMe(int audio_OutAGCMaxGain) {
    this.outAgcMaxGain = audio_OutAGCMaxGain;
  }

  public final String TRayS() {
    return outHpfEnabled;
  }

  public final void NCIni(String audio_OutHPFEnabled) {
    this.outHpfEnabled = audio_OutHPFEnabled;
  }

  public final int auDGE_2() {
    return outHpfOrder;
  }

  /**
   * Sets outHpfOrder. deRMe() returns inQuality and deRMe_2() returns informerSilenceInterval.
   */
  public final void deRMe(int audio_OutHPFOrder) {
    this.outHpfOrder = audio_OutHPFOrder;
  }

  public final String EWriS() {
    return ptt;
  }

  public final void IDers(String radio_PTT) {
    this.ptt = radio_PTT;
  }

  public final String iTChi() {
    return cos;
  }

  /**
   * Sets COS in memory only. HElyD() with no argument returns recorderDir. To store COS without a
   * full aC, aD resets it to rIToR.
   */
  public final void HElyD(String radio_COS) {
    this.cos = radio_COS;
  }

  public final int whiNT_2() {
    return ctcssWakeTime;
  }

  public final void ABLal(int radio_CTCSSWakeTime) {
    this.ctcssWakeTime = radio_CTCSSWakeTime;
  }

  public final int ateDI_3() {
    return carrierCatchTime;
  }

  public final void GaRdi(int radio_CarrierCatchTime) {
    this.carrierCatchTime = radio_CarrierCatchTime;
  }

  public final int ieRow_2() {
    return carrierLostTime;
  }

  public final void FIEsT(int radio_CarrierLostTime) {
    this.carrierLostTime = radio_CarrierLostTime;
  }

  public final int GRagE_2() {
    return squelchSettlingTime;
  }

  public final void BANnE(int radio_SquelchSettlingTime) {
    this.squelchSettlingTime = radio_SquelchSettlingTime;
  }

  public final int IcTin_2() {
    return squelchSettlingTimeIn;
  }

  public final void MERWI(int radio_SquelchSettlingTimeIn) {
    this.squelchSettlingTimeIn = radio_SquelchSettlingTimeIn;
  }

  public final int FOriL_2() {
    return dtmfTimeout;
  }

  /**
   * Sets dtmfTimeout. eRsHe() returns outAgcEnabled and eRsHe_2() returns serverPortExt.
   */
  public final void eRsHe(int radio_DTMFTimeout) {
    this.dtmfTimeout = radio_DTMFTimeout;
  }

  public final String tLeSt() {
    return dtmfCommands;
  }

  public final void pinTI(String radio_DTMFCommands) {
    this.dtmfCommands = radio_DTMFCommands;
  }

  public final String OnOpe() {
    return managerAddress;
  }

  public final void sTEde(String manager_ManagerAddress) {
    this.managerAddress = manager_ManagerAddress;
  }

  /**
   * Has no matching setter. aC writes a fixed ManagerPort, so this returns the last file value
   * read by aB.
   */
  public final int icani_3() {
    return managerPort;
  }

  public final String ECtAt() {
    return serverAddress;
  }

  public final void ckoos(String server_ServerAddress) {
    this.serverAddress = server_ServerAddress;
  }

  public final int HyRAn_3() {
    return serverPort;
  }

  /**
   * Sets serverPort. TRayS() returns outHpfEnabled and TRayS_2() returns serverPortInt.
   */
  public final void TRayS(int server_ServerPort) {
    this.serverPort = server_ServerPort;
  }

  public final String deBoS() {
    return visibleStatus;
  }

  public final void OtSEL(String server_VisibleStatus) {
    this.visibleStatus = server_VisibleStatus;
  }

  public final String rvErs() {
    return network;
  }

  public final void HthRE(String server_Network) {
    this.network = server_Network;
  }

  public final String rESse() {
    return backupServerMode;
  }

  /**
   * Sets backupServerMode. pRoNs() with no argument returns the language setting.
   */
  public final void pRoNs(String server_BackupServerMode) {
    this.backupServerMode = server_BackupServerMode;
  }

  public final String RICKN() {
    return forcedBackupServerAddress;
  }

  public final void URiAL(String server_ForcedBackupServerAddress) {
    this.forcedBackupServerAddress = server_ForcedBackupServerAddress;
  }

  public final int sEsSE_3() {
    return forcedBackupServerPort;
  }

  /**
   * Sets forcedBackupServerPort. EWriS() returns ptt and EWriS_2() returns pttKeyRawCode.
   */
  public final void EWriS(int server_ForcedBackupServerPort) {
    this.forcedBackupServerPort = server_ForcedBackupServerPort;
  }

  /**
   * Returns forcedBackupServerNetwork. cImaR(String) is the country update on disk, and cImaR(int)
   * sets serverPortExt.
   */
  public final String cImaR() {
    return forcedBackupServerNetwork;
  }

  public final void uphIp(String server_ForcedBackupServerNetwork) {
    this.forcedBackupServerNetwork = server_ForcedBackupServerNetwork;
  }

  /**
   * Sets proxyCharsetName, which has no getter. NdUck() with no argument returns
   * beepOnArrivalOfTextmessage.
   */
  public final void NdUck(String internet_ProxyCharsetName) {
    this.proxyCharsetName = internet_ProxyCharsetName;
  }

  /**
   * Returns systemCharsetName. ysEse(String) writes the charset update to disk, and ysEse(int)
   * sets serverPortInt.
   */
  public final String ysEse() {
    return this.systemCharsetName;
  }

  /**
   * Sets systemCharsetName in memory only. loplu() with no argument returns
   * beepOnChangeOfClientList.
   */
  public final void loplu(String system_CharsetName) {
    this.systemCharsetName = system_CharsetName;
  }

  public final String RDEra() {
    return soundsDir;
  }

  public final void axIIn(String sounds_SoundsDir) {
    this.soundsDir = sounds_SoundsDir;
  }

  public final String eLesT() {
    return soundCourtesy;
  }

  public final void OXYsT(String sounds_SoundCourtesy) {
    this.soundCourtesy = sounds_SoundCourtesy;
  }

  public final String TaTed() {
    return enableCourtesy;
  }

  public final void nessu(String sounds_EnableCourtesy) {
    this.enableCourtesy = sounds_EnableCourtesy;
  }

  public final String NgSul() {
    return soundCourtesyEmptyNet;
  }

  public final void EACHE(String sounds_SoundCourtesyEmptyNet) {
    this.soundCourtesyEmptyNet = sounds_SoundCourtesyEmptyNet;
  }

  public final String IENEL() {
    return enableCourtesyEmptyNet;
  }

  /**
   * Sets enableCourtesyEmptyNet. The static constant rIToR is the COS value, and rIToR() returns
   * informerTimeRange.
   */
  public final void rIToR(String sounds_EnableCourtesyEmptyNet) {
    this.enableCourtesyEmptyNet = sounds_EnableCourtesyEmptyNet;
  }

  public final String Ftedb() {
    return soundRoger;
  }

  public final void TivOk(String sounds_SoundRoger) {
    this.soundRoger = sounds_SoundRoger;
  }

  public final String iSToU() {
    return enableRoger;
  }

  public final void atilL(String sounds_EnableRoger) {
    this.enableRoger = sounds_EnableRoger;
  }

  public final String Euted() {
    return soundNoConnection;
  }

  public final void HodeR(String sounds_SoundNoConnection) {
    this.soundNoConnection = sounds_SoundNoConnection;
  }

  public final String yNclI() {
    return enableNoConnection;
  }

  public final void FLErs(String sounds_EnableNoConnection) {
    this.enableNoConnection = sounds_EnableNoConnection;
  }

  public final String omBEs() {
    return soundReject;
  }

  public final void arEcL(String sounds_SoundReject) {
    this.soundReject = sounds_SoundReject;
  }

  public final String BLeSi() {
    return enableReject;
  }

  public final void UNdul(String sounds_EnableReject) {
    this.enableReject = sounds_EnableReject;
  }

  public final String LLyGE() {
    return soundError;
  }

  public final void forIN(String sounds_SoundError) {
    this.soundError = sounds_SoundError;
  }

  public final String suMNE() {
    return enableError;
  }

  public final void EOuMs(String sounds_EnableError) {
    this.enableError = sounds_EnableError;
  }

  public final String NeDAV() {
    return soundRadioBot;
  }

  public final void OnShu(String sounds_SoundRadioBOT) {
    this.soundRadioBot = sounds_SoundRadioBOT;
  }

  public final String LatSo() {
    return enableRadioBot;
  }

  public final void acRol(String sounds_EnableRadioBOT) {
    this.enableRadioBot = sounds_EnableRadioBOT;
  }

  /**
   * Returns hoursEnabled. OmAnt(String) sets inDtmfEnabled.
   */
  public final String OmAnt() {
    return hoursEnabled;
  }

  public final void NPreV(String hours_Enabled) {
    this.hoursEnabled = hours_Enabled;
  }

  public final String tTell() {
    return hoursDir;
  }

  public final void TielI(String hours_Dir) {
    this.hoursDir = hours_Dir;
  }

  public final String lauLa() {
    return informerEnabled;
  }

  public final void APSeC(String informer_Enabled) {
    this.informerEnabled = informer_Enabled;
  }

  public final String usPER() {
    return informerDir;
  }

  public final void ENori(String informer_Dir) {
    this.informerDir = informer_Dir;
  }

  /**
   * Returns informerInterval. atiMe(int) sets outAgcMaxGain.
   */
  public final int atiMe_2() {
    return informerInterval;
  }

  public final void iTChi(int informer_Interval) {
    this.informerInterval = informer_Interval;
  }

  public final String NCIni() {
    return informerSilenceEnabled;
  }

  public final void ErIST(String informer_SilenceEnabled) {
    this.informerSilenceEnabled = informer_SilenceEnabled;
  }

  public final int deRMe_2() {
    return informerSilenceInterval;
  }

  public final void tLeSt(int informer_SilenceInterval) {
    this.informerSilenceInterval = informer_SilenceInterval;
  }

  public final int ABLal_2() {
    return informerSilenceTime;
  }

  public final void OnOpe(int informer_SilenceTime) {
    this.informerSilenceTime = informer_SilenceTime;
  }

  public final String IDers() {
    return this.recorderEnabled;
  }

  public final void oNEws(String recorder_Enabled) {
    this.recorderEnabled = recorder_Enabled;
  }

  public final String HElyD() {
    return this.recorderDir;
  }

  public final void LArAm(String recorder_Dir) {
    this.recorderDir = recorder_Dir;
  }

  /**
   * These three setters have no getters. Their values are never stored in the file and show up
   * only in toString.
   */
  public final void setBackupServerName(String _backup_server_name) {
    this.backupServerName = _backup_server_name;
  }

  public final void setBackupServerPort(int _backup_server_port) {
    this.backupServerPort = _backup_server_port;
  }

  public final void setMyId(String _myID) {
    this.myId = _myID;
  }

  public final int GaRdi_2() {
    return outDelayConst;
  }

  public final void deBoS(int audio_OutDelayConst) {
    this.outDelayConst = audio_OutDelayConst;
  }

  public final int FIEsT_2() {
    return courtesyDelay;
  }

  public final void rvErs(int radio_CourtesyDelay) {
    this.courtesyDelay = radio_CourtesyDelay;
  }

  public final String pinTI() {
    return protoShortFrames;
  }

  /**
   * Sets protoShortFrames, the only protocol flag that aC writes from its field.
   */
  public final void a(String server_ProtoShortFrames) {
    this.protoShortFrames = server_ProtoShortFrames;
  }

  public final String sTEde() {
    return soundConnect;
  }

  public final void b(String sounds_SoundConnect) {
    this.soundConnect = sounds_SoundConnect;
  }

  public final String ckoos() {
    return enableConnect;
  }

  public final void c(String sounds_EnableConnect) {
    this.enableConnect = sounds_EnableConnect;
  }

  public final String OtSEL() {
    return this.connectSoundCfgEnabled;
  }

  public final void d(String sounds_ConnectSoundCfgEnabled) {
    this.connectSoundCfgEnabled = sounds_ConnectSoundCfgEnabled;
  }

  public final String HthRE() {
    return this.connectSoundCfgFileName;
  }

  public final void e(String sounds_ConnectSoundCfgFileName) {
    this.connectSoundCfgFileName = sounds_ConnectSoundCfgFileName;
  }

  /**
   * Returns language. pRoNs(String) sets backupServerMode instead.
   */
  public final String pRoNs() {
    return language;
  }

  public final void f(String jclnt_Language) {
    this.language = jclnt_Language;
  }

  public final String URiAL() {
    return lcdDisplayScript;
  }

  public final void g(String jclnt_LCDDisplayScript) {
    this.lcdDisplayScript = jclnt_LCDDisplayScript;
  }

  public final String uphIp() {
    return this.enableAutoConnect;
  }

  public final void h(String jclnt_EnableAutoConnect) {
    this.enableAutoConnect = jclnt_EnableAutoConnect;
  }

  public final String NdUck() {
    return this.beepOnArrivalOfTextmessage;
  }

  public final void i(String jclnt_BeepOnArrivalOfTextmessage) {
    this.beepOnArrivalOfTextmessage = jclnt_BeepOnArrivalOfTextmessage;
  }

  public final String loplu() {
    return this.beepOnChangeOfClientList;
  }

  public final void j(String jclnt_BeepOnChangeOfClientList) {
    this.beepOnChangeOfClientList = jclnt_BeepOnChangeOfClientList;
  }

  public final String axIIn() {
    return enableLcdDisplayScript;
  }

  public final void k(String jclnt_EnableLCDDisplayScript) {
    this.enableLcdDisplayScript = jclnt_EnableLCDDisplayScript;
  }

  public final int BANnE_2() {
    return this.pttKeyCode;
  }

  /**
   * Sets pttKeyCode on its own. The right-Control fallback is applied only in aB, when all three
   * stored values are 0.
   */
  public final void rESse(int jclnt_PTTKeyCode) {
    this.pttKeyCode = jclnt_PTTKeyCode;
  }

  public final int MERWI_2() {
    return this.pttKeyLocation;
  }

  /**
   * Sets pttKeyLocation. RICKN() with no argument returns forcedBackupServerAddress.
   */
  public final void RICKN(int jclnt_PTTKeyLocation) {
    this.pttKeyLocation = jclnt_PTTKeyLocation;
  }

  public final String OXYsT() {
    return this.serverAddrExt;
  }

  public final void l(String jclnt_ServerAddrExt) {
    this.serverAddrExt = jclnt_ServerAddrExt;
  }

  public final int eRsHe_2() {
    return this.serverPortExt;
  }

  /**
   * Sets serverPortExt. cImaR() returns forcedBackupServerNetwork and cImaR(String) updates the
   * country.
   */
  public final void cImaR(int jclnt_ServerPortExt) {
    this.serverPortExt = jclnt_ServerPortExt;
  }

  public final String nessu() {
    return this.serverAddrInt;
  }

  public final void m(String jclnt_ServerAddrInt) {
    this.serverAddrInt = jclnt_ServerAddrInt;
  }

  public final int TRayS_2() {
    return this.serverPortInt;
  }

  /**
   * Sets serverPortInt. ysEse() returns systemCharsetName and ysEse(String) updates the charsets.
   */
  public final void ysEse(int jclnt_ServerPortInt) {
    this.serverPortInt = jclnt_ServerPortInt;
  }

  public final int EWriS_2() {
    return this.pttKeyRawCode;
  }

  /**
   * Sets pttKeyRawCode. The String overload sets the callsign.
   */
  public final void RDEra(int jclnt_PTTKeyRawCode) {
    this.pttKeyRawCode = jclnt_PTTKeyRawCode;
  }

  public final int iTChi_2() {
    return this.frnMonitorVisibleMinutes;
  }

  /**
   * Worked case: setting 0 stores 0 through aC, and the next aB turns it into 3. Values other than
   * 0 round-trip unchanged.
   */
  public final void eLesT(int jclnt_FRNMonitorVisibleMinutes) {
    this.frnMonitorVisibleMinutes = jclnt_FRNMonitorVisibleMinutes;
  }

  public final String EACHE() {
    return this.cosViaPttKey;
  }

  /**
   * A value set here is stored by aC. The next aB replaces it with "yes" whenever COS equals
   * rIToR.
   */
  public final void n(String jclnt_COSviaPTTKey) {
    this.cosViaPttKey = jclnt_COSviaPTTKey;
  }

  /**
   * Returns informerTimeRange. aC stores a fixed TimeRange, so a value set through o(String)
   * exists only in memory.
   */
  public final String rIToR() {
    return this.informerTimeRange;
  }

  public final void o(String informer_TimeRange) {
    this.informerTimeRange = informer_TimeRange;
  }

  public final String TivOk() {
    return this.enableAprs;
  }

  /**
   * A blank value is written as is by aC, and the next aB turns it into "no".
   */
  public final void p(String jclnt_EnableAPRS) {
    this.enableAprs = jclnt_EnableAPRS;
  }

  public final String atilL() {
    return this.aprsServerAddr;
  }

  public final void q(String jclnt_APRSServerAddr) {
    this.aprsServerAddr = jclnt_APRSServerAddr;
  }

  public final int tLeSt_2() {
    return this.aprsServerPort;
  }

  /**
   * Worked case: 0 set here is stored as 0, and the next aB replaces it with 27235.
   */
  public final void TaTed(int jclnt_APRSServerPort) {
    this.aprsServerPort = jclnt_APRSServerPort;
  }

  public final String HodeR() {
    return this.aprsCallsign;
  }

  public final void r(String jclnt_APRSCallsign) {
    this.aprsCallsign = jclnt_APRSCallsign;
  }

  public final String FLErs() {
    return this.aprsPasscode;
  }

  public final void s(String jclnt_APRSPasscode) {
    this.aprsPasscode = jclnt_APRSPasscode;
  }

  /**
   * Returns the longitude, and UNdul() returns the latitude. The matching setters are t(String)
   * and u(String).
   */
  public final String arEcL() {
    return this.aprsCoordinateLongitude;
  }

  public final void t(String jclnt_APRSCoordinateLongitude) {
    this.aprsCoordinateLongitude = jclnt_APRSCoordinateLongitude;
  }

  public final String UNdul() {
    return this.aprsCoordinateLatitude;
  }

  public final void u(String jclnt_APRSCoordinateLatitude) {
    this.aprsCoordinateLatitude = jclnt_APRSCoordinateLatitude;
  }

  public final String forIN() {
    return this.soundServerBot;
  }

  public final void v(String sounds_SoundServerBOT) {
    this.soundServerBot = sounds_SoundServerBOT;
  }

  public final String EOuMs() {
    return this.enableServerBot;
  }

  public final void w(String sounds_EnableServerBOT) {
    this.enableServerBot = sounds_EnableServerBOT;
  }

  public final String OnShu() {
    return this.soundServerEot;
  }

  public final void x(String sounds_SoundServerEOT) {
    this.soundServerEot = sounds_SoundServerEOT;
  }

  public final String acRol() {
    return this.enableServerEot;
  }

  public final void y(String sounds_EnableServerEOT) {
    this.enableServerEot = sounds_EnableServerEOT;
  }

  public final String NPreV() {
    return this.soundDisconnect;
  }

  public final void z(String sounds_SoundDisconnect) {
    this.soundDisconnect = sounds_SoundDisconnect;
  }

  public final String TielI() {
    return this.enableDisconnect;
  }

  public final void A(String sounds_EnableDisconnect) {
    this.enableDisconnect = sounds_EnableDisconnect;
  }

  /**
   * Returns the value read from or written under the key HCVI. No setter exists.
   */
  public final String APSeC() {
    return this.hideClientVersionInfo;
  }

  /**
   * Returns the field read from the key SD. No setter exists.
   */
  public final String ENori() {
    return sd;
  }

  /**
   * Sets amplitudeEnabled, which has no getter. aC writes it under Command AmplitudeEnabled.
   */
  public final void B(String command_AmplitudeEnabled) {
    this.amplitudeEnabled = command_AmplitudeEnabled;
  }

  public final int OnOpe_2() {
    return this.amplitudePort;
  }

  /**
   * Sets amplitudePort. NgSul(String) sets the city and NgSul() returns soundCourtesyEmptyNet.
   */
  public final void NgSul(int command_AmplitudePort) {
    this.amplitudePort = command_AmplitudePort;
  }

  public final String ErIST() {
    return theme;
  }

  /**
   * Sets the theme, which aC writes back under JClnt Theme.
   */
  public final void C(String jclnt_Theme) {
    this.theme = jclnt_Theme;
  }

  public final String oNEws() {
    return this.fontSizeDeviation;
  }

  public final void D(String jclnt_FontSizeDeviation) {
    this.fontSizeDeviation = jclnt_FontSizeDeviation;
  }

  public final String LArAm() {
    return this.networkTrafficLeds;
  }

  /**
   * Sets networkTrafficLeds, written back by aC under JClnt NetworkTrafficLEDs.
   */
  public final void E(String jclnt_NetworkTrafficLEDs) {
    this.networkTrafficLeds = jclnt_NetworkTrafficLEDs;
  }
  
  /**
   * Lists every field under a section_Key style label, including the Auth password and the APRS
   * passcode exactly as held. It also lists the three non-file fields at the end.
   */
  @Override
  public String toString() {
    // Reflects memory only, not the file, so it can show values that aC replaces with literals or
    // that a correct method wrote differently.
    StringBuilder builder = new StringBuilder();
    builder.append("IniFile [auth_Callsign=");
    // StringBuilder.append prints a null String as the text null. A key that aB found missing
    // therefore shows up as label=null.
    builder.append(callsign);
    builder.append(", auth_OperatorName=");
    builder.append(operatorName);
    builder.append(", auth_EmailAddress=");
    builder.append(emailAddress);
    builder.append(", auth_City=");
    builder.append(city);
    builder.append(", auth_CityPart=");
    builder.append(cityPart);
    builder.append(", auth_Password=");
    // The password is printed in clear text.
    builder.append(password);
    builder.append(", auth_Country=");
    builder.append(country);
    builder.append(", auth_Description=");
    builder.append(description);
    builder.append(", auth_BandChannel=");
    builder.append(bandChannel);
    builder.append(", auth_ClientType=");
    builder.append(clientType);
    builder.append(", auth_CharsetName=");
    builder.append(charsetName);
    builder.append(", audio_InDevice=");
    builder.append(inDevice);
    builder.append(", audio_InSampleRate=");
    builder.append(inSampleRate);
    builder.append(", audio_InQuality=");
    builder.append(inQuality);
    builder.append(", audio_InFactor=");
    builder.append(inFactor);
    builder.append(", audio_InPreCapturedTime=");
    builder.append(inPreCapturedTime);
    builder.append(", audio_InAGCEnabled=");
    builder.append(inAgcEnabled);
    builder.append(", audio_InAGCLevel=");
    builder.append(inAgcLevel);
    builder.append(", audio_InAGCMaxGain=");
    builder.append(inAgcMaxGain);
    builder.append(", audio_InHPFEnabled=");
    builder.append(inHpfEnabled);
    builder.append(", audio_InHPFOrder=");
    builder.append(inHpfOrder);
    builder.append(", audio_InHPFDouble=");
    builder.append(inHpfDouble);
    builder.append(", audio_InDTMFEnabled=");
    builder.append(inDtmfEnabled);
    builder.append(", audio_InDTMFQualityThreshold=");
    builder.append(inDtmfQualityThreshold);
    builder.append(", audio_InDTMFSilenceThreshold=");
    builder.append(inDtmfSilenceThreshold);
    builder.append(", audio_InGainK=");
    builder.append(inGainK);
    builder.append(", audio_OutDevice=");
    builder.append(outDevice);
    builder.append(", audio_OutSampleRate=");
    builder.append(outSampleRate);
    builder.append(", audio_OutQuality=");
    builder.append(outQuality);
    builder.append(", audio_OutFactor=");
    builder.append(outFactor);
    builder.append(", audio_OutAGCEnabled=");
    builder.append(outAgcEnabled);
    builder.append(", audio_OutAGCLevel=");
    builder.append(outAgcLevel);
    builder.append(", audio_OutAGCMaxGain=");
    builder.append(outAgcMaxGain);
    builder.append(", audio_OutHPFEnabled=");
    builder.append(outHpfEnabled);
    builder.append(", audio_OutHPFOrder=");
    builder.append(outHpfOrder);
    builder.append(", audio_OutHPFDouble=");
    builder.append(outHpfDouble);
    builder.append(", audio_OutDelayConst=");
    builder.append(outDelayConst);
    builder.append(", audio_GsmPassMode=");
    builder.append(gsmPassMode);
    builder.append(", audio_ReinitAudioEngine=");
    builder.append(reinitAudioEngine);
    builder.append(", radio_PTT=");
    builder.append(ptt);
    builder.append(", radio_COS=");
    // Shows cos as held, which after aD or HElyD(String) can differ from what the file held at the
    // last aB.
    builder.append(cos);
    builder.append(", radio_LIGHT=");
    builder.append(light);
    builder.append(", radio_STATIC=");
    builder.append(radioStatic);
    builder.append(", radio_CTCSSWakeTime=");
    builder.append(ctcssWakeTime);
    builder.append(", radio_CarrierCatchTime=");
    builder.append(carrierCatchTime);
    builder.append(", radio_CarrierLostTime=");
    builder.append(carrierLostTime);
    builder.append(", radio_SquelchSettlingTime=");
    builder.append(squelchSettlingTime);
    builder.append(", radio_CourtesyDelay=");
    builder.append(courtesyDelay);
    builder.append(", radio_SquelchSettlingTimeIn=");
    builder.append(squelchSettlingTimeIn);
    builder.append(", radio_DTMFTimeout=");
    builder.append(dtmfTimeout);
    builder.append(", radio_DTMFCommands=");
    builder.append(dtmfCommands);
    builder.append(", radio_IdNoSoundListFileName=");
    builder.append(idNoSoundListFileName);
    builder.append(", radio_CONNECT=");
    builder.append(connect);
    builder.append(", radio_PttEnabled=");
    builder.append(pttEnabled);
    builder.append(", radio_CosEnabled=");
    builder.append(cosEnabled);
    builder.append(", manager_ManagerAddress=");
    builder.append(managerAddress);
    builder.append(", manager_ManagerPort=");
    builder.append(managerPort);
    builder.append(", manager_DynamicPasswordMode=");
    builder.append(dynamicPasswordMode);
    builder.append(", server_ServerReconnectCount=");
    builder.append(serverReconnectCount);
    builder.append(", server_ServerReconnectInterval=");
    builder.append(serverReconnectInterval);
    builder.append(", server_ServerAddress=");
    builder.append(serverAddress);
    builder.append(", server_ServerPort=");
    builder.append(serverPort);
    builder.append(", server_PretendAsVersion=");
    builder.append(pretendAsVersion);
    builder.append(", server_VisibleStatus=");
    builder.append(visibleStatus);
    builder.append(", server_Network=");
    builder.append(network);
    builder.append(", server_BackupServerMode=");
    builder.append(backupServerMode);
    builder.append(", server_ForcedBackupServerAddress=");
    builder.append(forcedBackupServerAddress);
    builder.append(", server_ForcedBackupServerPort=");
    builder.append(forcedBackupServerPort);
    builder.append(", server_ForcedBackupServerNetwork=");
    builder.append(forcedBackupServerNetwork);
    builder.append(", server_InvalidStaticPasswordScript=");
    builder.append(invalidStaticPasswordScript);
    builder.append(", server_RxTxHookScript=");
    builder.append(rxTxHookScript);
    builder.append(", server_ProtoListFormat=");
    builder.append(protoListFormat);
    builder.append(", server_ProtoCacheList=");
    builder.append(protoCacheList);
    builder.append(", server_ProtoUnicode=");
    builder.append(protoUnicode);
    builder.append(", server_ProtoShortFrames=");
    builder.append(protoShortFrames);
    builder.append(", server_ProtoSoundAck=");
    builder.append(protoSoundAck);
    builder.append(", server_ProtoSpeakerInfo=");
    builder.append(protoSpeakerInfo);
    builder.append(", server_ProtoCompressList=");
    builder.append(protoCompressList);
    builder.append(", server_ProtoTempMuteBlock=");
    builder.append(protoTempMuteBlock);
    builder.append(", server_ProtoMoveClient=");
    builder.append(protoMoveClient);
    builder.append(", server_ProtoNetChangeInfo=");
    builder.append(protoNetChangeInfo);
    builder.append(", internet_ProxyType=");
    builder.append(proxyType);
    builder.append(", internet_ProxyAddress=");
    builder.append(proxyAddress);
    builder.append(", internet_ProxyPort=");
    // This is the field aB read, not the port that aC writes from LocalProxy.
    builder.append(proxyPort);
    builder.append(", internet_ProxyCharsetName=");
    builder.append(proxyCharsetName);
    builder.append(", internet_PreferIPv4=");
    builder.append(preferIPv4);
    builder.append(", message_PrivateAutoResponse=");
    builder.append(privateAutoResponse);
    builder.append(", message_MessageHookScript=");
    builder.append(messageHookScript);
    builder.append(", message_LoopProtection=");
    builder.append(loopProtection);
    builder.append(", message_LoopProtectionTime=");
    builder.append(loopProtectionTime);
    builder.append(", system_WriteDir=");
    builder.append(writeDir);
    builder.append(", system_CharsetName=");
    // After ysEse(String), this prints the new charset even though the file then holds an empty
    // System CharsetName.
    builder.append(systemCharsetName);
    builder.append(", system_PidFile=");
    builder.append(pidFile);
    builder.append(", system_LogFile=");
    builder.append(logFile);
    builder.append(", system_LogControlSound=");
    builder.append(logControlSound);
    builder.append(", system_LogExternalSound=");
    builder.append(logExternalSound);
    builder.append(", system_LogClientList=");
    builder.append(logClientList);
    builder.append(", system_LogCarrier=");
    builder.append(logCarrier);
    builder.append(", system_LogTiming=");
    builder.append(logTiming);
    builder.append(", system_LogBackupServerMode=");
    builder.append(logBackupServerMode);
    builder.append(", system_LogCheckServer=");
    builder.append(logCheckServer);
    builder.append(", system_LogDTMFTones=");
    builder.append(logDtmfTones);
    builder.append(", system_LogDTMFCommands=");
    builder.append(logDtmfCommands);
    builder.append(", system_LogClientListDelimiter=");
    builder.append(logClientListDelimiter);
    builder.append(", system_GpioScheme=");
    builder.append(gpioScheme);
    builder.append(", system_BackupServersFileName=");
    builder.append(backupServersFileName);
    builder.append(", system_DynamicPasswordFileName=");
    builder.append(dynamicPasswordFileName);
    builder.append(", system_LogPTT=");
    builder.append(logPtt);
    builder.append(", system_LogExec=");
    builder.append(logExec);
    builder.append(", system_LogRecorder=");
    builder.append(logRecorder);
    builder.append(", system_LogCache=");
    builder.append(logCache);
    builder.append(", system_GpioExportTimeout=");
    builder.append(gpioExportTimeout);
    builder.append(", sounds_SoundsDir=");
    builder.append(soundsDir);
    builder.append(", sounds_SoundCourtesy=");
    builder.append(soundCourtesy);
    builder.append(", sounds_EnableCourtesy=");
    builder.append(enableCourtesy);
    builder.append(", sounds_SoundCourtesyEmptyNet=");
    builder.append(soundCourtesyEmptyNet);
    builder.append(", sounds_EnableCourtesyEmptyNet=");
    builder.append(enableCourtesyEmptyNet);
    builder.append(", sounds_SoundRoger=");
    builder.append(soundRoger);
    builder.append(", sounds_EnableRoger=");
    builder.append(enableRoger);
    builder.append(", sounds_SoundNoConnection=");
    builder.append(soundNoConnection);
    builder.append(", sounds_EnableNoConnection=");
    builder.append(enableNoConnection);
    builder.append(", sounds_SoundReject=");
    builder.append(soundReject);
    builder.append(", sounds_EnableReject=");
    builder.append(enableReject);
    builder.append(", sounds_SoundError=");
    builder.append(soundError);
    builder.append(", sounds_EnableError=");
    builder.append(enableError);
    builder.append(", sounds_SoundRadioBOT=");
    builder.append(soundRadioBot);
    builder.append(", sounds_EnableRadioBOT=");
    builder.append(enableRadioBot);
    builder.append(", sounds_SoundServerBOT=");
    builder.append(soundServerBot);
    builder.append(", sounds_EnableServerBOT=");
    builder.append(enableServerBot);
    builder.append(", sounds_SoundServerEOT=");
    builder.append(soundServerEot);
    builder.append(", sounds_EnableServerEOT=");
    builder.append(enableServerEot);
    builder.append(", sounds_SoundConnect=");
    builder.append(soundConnect);
    builder.append(", sounds_EnableConnect=");
    builder.append(enableConnect);
    builder.append(", sounds_ConnectSoundCfgEnabled=");
    builder.append(connectSoundCfgEnabled);
    builder.append(", sounds_ConnectSoundCfgFileName=");
    builder.append(connectSoundCfgFileName);
    builder.append(", sounds_ConnectSoundExtEnabled=");
    builder.append(connectSoundExtEnabled);
    builder.append(", sounds_ConnectSoundExtScript=");
    builder.append(connectSoundExtScript);
    builder.append(", sounds_ConnectSoundExtDir=");
    builder.append(connectSoundExtDir);
    builder.append(", sounds_SoundDisconnect=");
    builder.append(soundDisconnect);
    builder.append(", sounds_EnableDisconnect=");
    builder.append(enableDisconnect);
    builder.append(", sounds_RogerSoundCfgEnabled=");
    builder.append(rogerSoundCfgEnabled);
    builder.append(", sounds_RogerSoundCfgFileName=");
    builder.append(rogerSoundCfgFileName);
    builder.append(", hours_Enabled=");
    builder.append(hoursEnabled);
    builder.append(", hours_Dir=");
    builder.append(hoursDir);
    builder.append(", hours_Interval=");
    builder.append(hoursInterval);
    builder.append(", hours_Correction=");
    builder.append(hoursCorrection);
    builder.append(", hours_Debug=");
    builder.append(hoursDebug);
    builder.append(", hours_ExtEnabled=");
    builder.append(hoursExtEnabled);
    builder.append(", hours_ExtScript=");
    builder.append(hoursExtScript);
    builder.append(", hours_ExtDir=");
    builder.append(hoursExtDir);
    builder.append(", hours_ExtTempDir=");
    builder.append(hoursExtTempDir);
    builder.append(", hours_TimeRange=");
    builder.append(hoursTimeRange);
    builder.append(", informer_Enabled=");
    builder.append(informerEnabled);
    builder.append(", informer_Dir=");
    builder.append(informerDir);
    builder.append(", informer_Interval=");
    builder.append(informerInterval);
    builder.append(", informer_Mode=");
    builder.append(informerMode);
    builder.append(", informer_SilenceEnabled=");
    builder.append(informerSilenceEnabled);
    builder.append(", informer_SilenceInterval=");
    builder.append(informerSilenceInterval);
    builder.append(", informer_SilenceTime=");
    builder.append(informerSilenceTime);
    builder.append(", informer_Debug=");
    builder.append(informerDebug);
    builder.append(", informer_ExtEnabled=");
    builder.append(informerExtEnabled);
    builder.append(", informer_ExtScript=");
    builder.append(informerExtScript);
    builder.append(", informer_ExtDir=");
    builder.append(informerExtDir);
    builder.append(", informer_ExtTempDir=");
    builder.append(informerExtTempDir);
    builder.append(", informer_TimeRange=");
    builder.append(informerTimeRange);
    builder.append(", recorder_Enabled=");
    builder.append(recorderEnabled);
    builder.append(", recorder_Dir=");
    builder.append(recorderDir);
    builder.append(", recorder_Direction=");
    builder.append(recorderDirection);
    builder.append(", recorder_FileNameFormat=");
    builder.append(recorderFileNameFormat);
    builder.append(", recorder_SubdirMode=");
    builder.append(recorderSubdirMode);
    builder.append(", recorder_Script=");
    builder.append(recorderScript);
    builder.append(", recorder_MaxRecordTime=");
    builder.append(recorderMaxRecordTime);
    builder.append(", command_CommandEnabled=");
    builder.append(commandEnabled);
    builder.append(", command_CommandPort=");
    builder.append(commandPort);
    builder.append(", command_CommandIPVersion=");
    builder.append(commandIpVersion);
    builder.append(", command_CommandPreferIPv4=");
    builder.append(commandPreferIPv4);
    builder.append(", command_AmplitudeEnabled=");
    builder.append(amplitudeEnabled);
    builder.append(", command_AmplitudePort=");
    builder.append(amplitudePort);
    builder.append(", jclnt_Language=");
    builder.append(language);
    builder.append(", jclnt_Theme=");
    builder.append(theme);
    builder.append(", jclnt_FontSizeDeviation=");
    builder.append(fontSizeDeviation);
    builder.append(", jclnt_LCDDisplayScript=");
    builder.append(lcdDisplayScript);
    builder.append(", jclnt_EnableLCDDisplayScript=");
    builder.append(enableLcdDisplayScript);
    builder.append(", jclnt_EnableAutoConnect=");
    builder.append(enableAutoConnect);
    builder.append(", jclnt_BeepOnArrivalOfTextmessage=");
    builder.append(beepOnArrivalOfTextmessage);
    builder.append(", jclnt_BeepOnChangeOfClientList=");
    builder.append(beepOnChangeOfClientList);
    builder.append(", jclnt_PTTKeyCode=");
    builder.append(pttKeyCode);
    builder.append(", jclnt_PTTKeyLocation=");
    builder.append(pttKeyLocation);
    builder.append(", jclnt_PTTKeyRawCode=");
    builder.append(pttKeyRawCode);
    builder.append(", jclnt_ServerAddrExt=");
    builder.append(serverAddrExt);
    builder.append(", jclnt_ServerPortExt=");
    builder.append(serverPortExt);
    builder.append(", jclnt_ServerAddrInt=");
    builder.append(serverAddrInt);
    builder.append(", jclnt_ServerPortInt=");
    builder.append(serverPortInt);
    builder.append(", jclnt_FRNMonitorVisibleMinutes=");
    builder.append(frnMonitorVisibleMinutes);
    builder.append(", jclnt_COSviaPTTKey=");
    builder.append(cosViaPttKey);
    builder.append(", jclnt_EnableAPRS=");
    builder.append(enableAprs);
    builder.append(", jclnt_APRSServerAddr=");
    builder.append(aprsServerAddr);
    builder.append(", jclnt_APRSServerPort=");
    builder.append(aprsServerPort);
    builder.append(", jclnt_APRSCallsign=");
    builder.append(aprsCallsign);
    builder.append(", jclnt_APRSPasscode=");
    builder.append(aprsPasscode);
    builder.append(", jclnt_APRSCoordinateLatitude=");
    builder.append(aprsCoordinateLatitude);
    builder.append(", jclnt_APRSCoordinateLongitude=");
    builder.append(aprsCoordinateLongitude);
    builder.append(", jclnt_HideClientVersionInfo=");
    builder.append(hideClientVersionInfo);
    builder.append(", jclnt_SD=");
    builder.append(sd);
    builder.append(", jclnt_Theme=");
    builder.append(theme);
    builder.append(", jclnt_NetworkTrafficLEDs=");
    builder.append(networkTrafficLeds);
    builder.append(", _backup_server_name=");
    // Prints null until setBackupServerName is called, and the port below prints 0 until
    // setBackupServerPort is called.
    builder.append(backupServerName);
    builder.append(", _backup_server_port=");
    builder.append(backupServerPort);
    builder.append(", _myID=");
    builder.append(myId);
    builder.append("]");
    // A new string is built on every call. The builder is local, so repeated calls do not share
    // state.
    return builder.toString();
  }

}
