/*
 * Keeps the client's settings in one shared object whose fields mirror keys of a single INI file,
 * with the section and key noted beside each field. Callers get the object from getInstance and
 * call load to fill the fields from the file. If the file is missing, load first creates it by
 * copying another file. Callers then read or change values through the accessors and call save to
 * write them back. Both load and save open the file with ini4j, using Wini when Client.inGic
 * starts with windows and a plain Ini with this class's Config otherwise. Many keys are saved as
 * literal values rather than from the fields, and failures in either method are only logged.
 */
package de.lanrito.frn.client;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.ini4j.Config;
import org.ini4j.Ini;
import org.ini4j.InvalidFileFormatException;
import org.ini4j.Wini;

/**
 * A lazily created singleton. The private constructor leaves getInstance as the only way to get an
 * instance, so all callers share one set of field values and one Config.
 */
public class TRayS {

  /**
   * Receives the exceptions caught in load and save. Neither method throws or returns a status, so
   * this log is the only record that reading or writing the INI file failed.
   */
  private static Log log = LogFactory.getLog(TRayS.class);

  /**
   * Stays null until the first getInstance call creates the object. The same object is returned
   * from then on.
   */
  private static TRayS instance = null;

  /**
   * Used as the initial Radio/COS value. It is built by prefixing FILE: to Client.WoRTa_2 when
   * this class initialises, so it holds whatever that field contains at that moment.
   */
  public static final String defaultCos = "FILE:" + Client.WoRTa_2;

  /**
   * The field initialisers act as defaults only until load succeeds. Load assigns each of these
   * fields from the file, and ini4j's plain get returns null for a key or section that is absent,
   * so a missing string key replaces the default with null rather than keeping it.
   */
  private String callsign = ""; //Auth/Callsign
  private String operatorName = ""; //Auth/OperatorName
  private String emailAddress = ""; //Auth/EMailAddress
  private String city = ""; //Auth/City
  private String cityPart = ""; //Auth/CityPart
  private String password = ""; //Auth/Password
  private String country = ""; //Auth/Country
  private String description = ""; //Auth/Description
  private String bandChannel = "PC Only"; //Auth/BandChannel
  private String clientType = "PC"; //Auth/ClientType
  /**
   * Read by load but never used by save, which always writes WINDOWS-1252 for Auth/CharsetName.
   * Apart from load, this field is only read in toString.
   */
  private String authCharsetName = "WINDOWS-1252"; //Auth/CharsetName

  private String audioInDevice = ""; //Audio/InDevice
  /**
   * Int fields like this one are read in load through ini4j's typed get with int.class. Save
   * passes the int back to ini4j, which writes it to the file as text.
   */
  private int audioInSampleRate = 44100;  //Audio/InSampleRate
  /**
   * In this Audio group, save writes back only the in and out device, the in and out sample rate,
   * the pre-captured time and the input AGC flag from their fields. Every other Audio key is
   * written as a literal equal to its initialiser here, so a different value edited into the file
   * is read by load but replaced on the next save.
   */
  private String audioInQuality = "H"; //Audio/InQuality
  private int audioInFactor = 2; //Audio/InFactor
  private int audioInPreCapturedTime = 300; //Audio/InPreCapturedTime
  private String audioInAgcEnabled = "no"; //Audio/InAGCEnabled
  private int audioInAgcLevel = 99; //Audio/InAGCLevel
  private int audioInAgcMaxGain = 20; //Audio/InAGCMaxGain
  private String audioInHpfEnabled = "no"; //Audio/InHPFEnabled
  private int audioInHpfOrder = 5; //Audio/InHPFOrder
  private String audioInHpfDouble = "no"; //Audio/InHPFDouble
  private String audioInDtmfEnabled = "no"; //Audio/InDTMFEnabled
  private String audioOutDevice = ""; //Audio/OutDevice
  private int audioOutSampleRate = 44100; //Audio/OutSampleRate
  private String audioOutQuality = "H"; //Audio/OutQuality
  private int audioOutFactor = 2; //Audio/OutFactor
  /**
   * Unlike audioInAgcEnabled, this flag is not saved from its field. Save always writes no for
   * Audio/OutAGCEnabled.
   */
  private String audioOutAgcEnabled = "no"; //Audio/OutAGCEnabled
  private int audioOutAgcLevel = 99; //Audio/OutAGCLevel
  private int audioOutAgcMaxGain = 40; //Audio/OutAGCMaxGain
  private String audioOutHpfEnabled = "no"; //Audio/OutHPFEnabled
  private int audioOutHpfOrder = 5; //Audio/OutHPFOrder
  private String audioOutHpfDouble = "no"; //Audio/OutHPFDouble
  /**
   * Read by load and shown by toString, but save always writes 0 for this key.
   */
  private int audioOutDelayConst = 0; //Audio/OutDelayConst

  /**
   * In the Radio group, save writes PTT, COS and the six timing values from CTCSSWakeTime through
   * SquelchSettlingTimeIn from their fields. LIGHT, STATIC, DtmfTimeout and DtmfCommands are
   * always written as the literals these initialisers hold.
   */
  private String radioPtt = ""; //Radio/PTT
  /**
   * Begins as defaultCos, but once load has run it holds the file's COS value, or null if the key
   * is absent. Save writes it back unchanged.
   */
  private String radioCos = defaultCos; //Radio/COS
  private String radioLight = ""; //Radio/LIGHT
  private String radioStatic = ""; //Radio/STATIC
  private int radioCtcssWakeTime = 0; //Radio/CTCSSWakeTime
  private int radioCarrierCatchTime = 0; //Radio/CarrierCatchTime
  private int radioCarrierLostTime = 150; //Radio/CarrierLostTime
  private int radioSquelchSettlingTime = 0; //Radio/SquelchSettlingTime
  private int radioCourtesyDelay = 0; //Radio/CourtesyDelay
  private int radioSquelchSettlingTimeIn = 0; //Radio/SquelchSettlingTimeIn
  private int radioDtmfTimeout = 15; //Radio/DtmfTimeout
  private String radioDtmfCommands = ""; //Radio/DtmfCommands

  /**
   * Only ManagerAddress is saved from its field. Save always writes 10025 and YES for the port and
   * password mode, whatever load read.
   */
  private String managerAddress = "sysman.freeradionetwork.de"; //Manager/ManagerAddress
  private int managerPort = 10025; //Manager/ManagerPort
  private String managerDynamicPasswordMode = "YES"; //Manager/DynamicPasswordMode

  /**
   * In the Server group, save takes ServerAddress, ServerPort, VisibleStatus and Network from
   * their fields. Every other Server key is written as the literal this group's initialisers hold.
   */
  private int serverReconnectCount = 3; //Server/ServerReconnectCount
  private int serverReconnectInterval = 2000; //Server/ServerReconnectInterval
  private String serverAddress = "localhost"; //Server/ServerAddress
  /**
   * Defaults to 0 until load reads Server/ServerPort. The value set through setServerPort is saved
   * as is.
   */
  private int serverPort = 0; //Server/ServerPort
  private String serverPretendAsVersion = "2014003"; //Server/PretendAsVersion
  private String serverCharsetName = "WINDOWS-1252"; //Server/CharsetName
  private String serverVisibleStatus = "AV"; //Server/VisibleStatus
  private String serverNetwork = ""; //Server/Network
  private String serverBackupServerMode = "yes"; //Server/BackupServerMode
  private String serverForcedBackupServerAddress = ""; //Server/ForcedBackupServerAddress
  private int serverForcedBackupServerPort = 0; //Server/ForcedBackupServerPort
  private String serverForcedBackupServerNetwork = ""; //Server/ForcedBackupServerNetwork
  private String serverInvalidStaticPasswordScript = ""; //Server/InvalidStaticPasswordScript
  private String serverRxTxHookScript = ""; //Server/RxTxHookScript
  private String serverProtoListFormat = "FRN"; //Server/ProtoListFormat
  private String serverProtoUnicode = "no"; //Server/ProtoUnicode
  private String serverProtoShortFrames = "no"; //Server/ProtoShortFrames
  private String serverProtoSoundAck = "no"; //Server/ProtoSoundAck
  private String serverProtoSpeakerInfo = "no"; //Server/ProtoSpeakerInfo
  private String serverProtoCompressList = "no"; //Server/ProtoCompressList

  /**
   * Save writes the Internet keys as literals, except that ProxyPort comes from
   * FOriL.NTeDI().NTeDI_2(). These fields therefore only reflect what load read.
   */
  private String proxyType = "SOCKS4"; //Internet/ProxyType
  private String proxyAddress = "localhost"; //Internet/ProxyAddress
  /**
   * Load assigns this field, but save never reads it. The ProxyPort value written to the file
   * comes from FOriL.NTeDI().NTeDI_2().
   */
  private int proxyPort = 55555; //Internet/ProxyPort
  private String internetCharsetName = "WINDOWS-1252"; //Internet/CharsetName
  /**
   * Save writes PreferIPv4 as yes only when Client.inGic does not start with windows. On the
   * windows branch the key keeps whatever value the file already holds.
   */
  private String preferIPv4 = "yes"; //Internet/PreferIPv4

  /**
   * Save always writes an empty PrivateAutoResponse, so a value that load reads lasts only in
   * memory.
   */
  private String privateAutoResponse = ""; //Message/PrivateAutoResponse

  /**
   * The System group is saved entirely as literals, so these fields only carry what load read.
   */
  private String writeDir = ""; //System/WriteDir
  /**
   * Save ignores this field and chooses the value by platform. For example, it writes WINDOWS-1252
   * when Client.inGic starts with windows and UTF-8 otherwise, even if the file held something
   * else.
   */
  private String systemCharsetName = "WINDOWS-1252"; //System/CharsetName
  private String pidFile = ""; //System/PidFile
  private String logFile = "frn.log"; //System/LogFile
  private String logControlSound = "yes"; //System/LogControlSound
  private String logExternalSound = "yes"; //System/LogExternalSound
  private String logClientList = "yes"; //System/LogClientList
  private String logCarrier = "yes"; //System/LogCarrier
  private String logTiming = "yes"; //System/LogTiming
  private String logBackupServerMode = "yes"; //System/LogBackupServerMode
  private String logCheckServer = "yes"; //System/LogCheckServer
  private String logDtmfTones = "yes"; //System/LogDTMFTones
  private String logDtmfCommands = "yes"; //System/LogDtmfCommands
  private String logClientListDelimiter = ";"; //System/LogClientListDelimiter
  /**
   * Save writes GpioScheme as LINUX only on the non-windows branch. On windows the existing key is
   * left as read.
   */
  private String gpioScheme = "LINUX"; //System/GpioScheme
  private String backupServersFileName = "backupserver1.dat"; //System/BackupServersFileName
  private String dynamicPasswordFileName = "dynpass1.dat"; //System/DynamicPasswordFileName
  private String logPtt = "yes"; //System/LogPTT
  private String logExec = "no"; //System/LogExec
  private String logRecorder = "yes"; //System/LogRecorder

  /**
   * Every Sounds key from SoundsDir through ConnectSoundCfgFileName is saved from its field, so
   * values set through the accessors persist.
   */
  private String soundsDir = "sounds"; //Sounds/SoundsDir
  private String soundCourtesy = ""; //Sounds/SoundCourtesy
  private String enableCourtesy = "no"; //Sounds/EnableCourtesy
  private String soundCourtesyEmptyNet = ""; //Sounds/SoundCourtesyEmptyNet
  private String enableCourtesyEmptyNet = "no"; //Sounds/EnableCourtesyEmptyNet
  private String soundRoger = ""; //Sounds/SoundRoger
  private String enableRoger = "no"; //Sounds/EnableRoger
  private String soundNoConnection = ""; //Sounds/SoundNoConnection
  private String enableNoConnection = "no"; //Sounds/EnableNoConnection
  private String soundReject = ""; //Sounds/SoundReject
  private String enableReject = "no"; //Sounds/EnableReject
  private String soundError = ""; //Sounds/SoundError
  private String enableError = "no"; //Sounds/EnableError
  private String soundRadioBot = ""; //Sounds/SoundRadioBOT
  private String enableRadioBot = "no"; //Sounds/EnableRadioBOT
  private String soundConnect = ""; //Sounds/SoundConnect
  private String enableConnect = "no"; //Sounds/EnableConnect
  private String connectSoundCfgEnabled = "no"; //Sounds/ConnectSoundCfgEnabled
  private String connectSoundCfgFileName = "connsounds.cfg"; //Sounds/ConnectSoundCfgFileName

  /**
   * Save always writes no and empty strings for these three keys, so the loaded values last only
   * in memory.
   */
  private String connectSoundExtEnabled = "no"; //Sounds/ConnectSoundExtEnabled
  private String connectSoundExtScript = ""; //Sounds/ConnectSoundExtScript
  private String connectSoundExtDir = ""; //Sounds/ConnectSoundExtDir

  /**
   * Only Enabled and Dir in the Hours group are saved from fields. Interval, Correction, Debug and
   * the Ext keys are written as the literals these initialisers hold.
   */
  private String hoursEnabled = "no"; //Hours/Enabled
  private String hoursDir = "hours/en"; //Hours/Dir
  private int hoursInterval = 60; //Hours/Interval
  private int hoursCorrection = 0; //Hours/Correction
  private String hoursDebug = "no"; //Hours/Debug

  private String hoursExtEnabled = "no"; //Hours/ExtEnabled
  private String hoursExtScript = ""; //Hours/ExtScript
  private String hoursExtDir = ""; //Hours/ExtDir
  private String hoursExtTempDir = ""; //Hours/ExtTempDir

  /**
   * Enabled, Dir, Interval and the three Silence values are saved from fields. Mode and the Ext
   * keys are always written as SEQ and empty or no literals.
   */
  private String informerEnabled = "no"; //Informer/Enabled
  private String informerDir = "informer"; //Informer/Dir
  private int informerInterval = 900; //Informer/Interval
  private String informerMode = "SEQ"; //Informer/Mode
  private String informerSilenceEnabled = "no"; //Informer/SilenceEnabled
  private int informerSilenceInterval = 300; //Informer/SilenceInterval
  private int informerSilenceTime = 2000; //Informer/SilenceTime

  private String informerExtEnabled = "no"; //Informer/ExtEnabled
  private String informerExtScript = ""; //Informer/ExtScript
  private String informerExtDir = ""; //Informer/ExtDir
  private String informerExtTempDir = ""; //Informer/ExtTempDir

  /**
   * Only Enabled and Dir in the Recorder group are saved from fields. The other keys are written
   * as the literals these initialisers hold.
   */
  private String recorderEnabled = "no"; //Recorder/Enabled
  private String recorderDir = "./recorder"; //Recorder/Dir
  private String recorderDirection = "both"; //Recorder/Direction
  private String recorderFileNameFormat = "long"; //Recorder/FileNameFormat
  private String recorderSubdirMode = "ymd"; //Recorder/SubdirMode
  private String recorderScript = ""; //Recorder/Script
  /**
   * Kept as a String even though it holds a number. Load reads it untyped and save writes the
   * string 3600, so no int parsing happens for this key.
   */
  private String recorderMaxRecordTime = "3600"; //Recorder/MaxRecordTime

  /**
   * After load this is either a trimmed, non-empty key or null; it is never an empty or padded
   * string. Save writes it only when Client.NTeDI_2 is true.
   */
  private String scrambleKey = ""; //JClnt/ScrambleKey
  private String enableScramble = "no"; //JClnt/EnableScramble

  /**
   * These three JClnt values are saved from their fields without any condition, unlike the two
   * scramble keys.
   */
  private String enableMicAudioLevelDisplay = "no"; //JClnt/EnableMicAudioLevelDisplay
  private String language = "English"; //JClnt/Language
  private String lcdDisplayScript = ""; //JClnt/LCDDisplayScript

  /**
   * Shared by load and save. It is set up once in the constructor and applied to every Ini built
   * in either method, so both read and write the file with the same escape, encoding and operator
   * settings.
   */
  private Config config;

  /**
   * Set only through setBackupServerName. It is not mapped to any INI key and is not printed by
   * toString.
   */
  private String backupServerName;

  /**
   * Set only through setBackupServerPort and, like backupServerName, is neither loaded nor saved.
   */
  private int backupServerPort;

  /**
   * Not mapped to any INI key. It is set through setMyId and appears only in toString, as _myID.
   */
  private String myId;

  /**
   * The private constructor prepares the shared Config. With escaping off, backslashes in values
   * are kept literally, so Windows paths round-trip as typed. The file is read and written as
   * UTF-8, and strict operator mode makes ini4j write each equals sign without surrounding spaces.
   */
  private TRayS() {
    config = new Config();
    config.setEscape(false);
    config.setFileEncoding(Charset.forName("UTF-8"));
    config.setStrictOperator(true);
  }

  /**
   * Creates the instance on the first call and returns that same object on every later call. No
   * settings are read here, so callers must call load before the fields reflect the file.
   */
  public static TRayS getInstance() {
    if (instance == null) {
      instance = new TRayS();
    }
    return instance;
  }

  /**
   * Fills the fields from the INI file in section order. If an InvalidFileFormatException or
   * IOException occurs, it is logged and the method returns early. Fields assigned before the
   * failure then hold file values, and the rest keep what they held before, which is their
   * initialisers on a first call.
   */
  public final void load() {
    try {
      // The path is the plain concatenation of Client.waRIc and Client.LkWAL_2; no separator is
      // inserted between them. Save builds the same path.
      File iniFile = new File(Client.waRIc + Client.LkWAL_2);
      // Runs only when the file is missing. An existing file is never overwritten here.
      if (!iniFile.exists()) {
        // Creates the settings file by copying the file at Client.waRIc plus Client.hyPhe. If that
        // source cannot be copied, the IOException goes to the catch at the end, and no field is
        // assigned from a file.
        FileUtils.copyFile(new File(Client.waRIc + Client.hyPhe), iniFile);
      }
      Ini ini;
      // The platform test uses a prefix match, so any Client.inGic value beginning with windows
      // takes the Wini branch.
      if (Client.inGic.startsWith("windows")) {
        // The Wini constructor reads the file immediately, before this class's Config is applied
        // on the later line.
        ini = new Wini(iniFile);
      }
      else {
        // A bare Ini starts empty. Config has to be set before load so that parsing uses UTF-8 and
        // disabled escaping.
        ini = new Ini();
        ini.setConfig(config);
        // Records the file on the Ini so that the following load has a source, and so that a store
        // on this object would write back to the same place.
        ini.setFile(iniFile);
        ini.load();
      }
      // Applied on both branches after the file has been read. On the windows branch it therefore
      // affects only later operations on this object, not how the values were parsed.
      ini.setConfig(config);
      // A plain two-argument get returns the raw string. An absent key or section yields null, so
      // this field becomes null rather than keeping its empty default.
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
      authCharsetName = ini.get("Auth", "CharsetName");

      audioInDevice = ini.get("Audio", "InDevice");
      // Typed get with int.class converts the stored text to an int before assignment. Every int
      // field below is read the same way.
      audioInSampleRate = ini.get("Audio", "InSampleRate", int.class);
      audioInQuality = ini.get("Audio", "InQuality");
      audioInFactor = ini.get("Audio", "InFactor", int.class);
      audioInPreCapturedTime = ini.get("Audio", "InPreCapturedTime", int.class);
      audioInAgcEnabled = ini.get("Audio", "InAGCEnabled");
      audioInAgcLevel = ini.get("Audio", "InAGCLevel", int.class);
      audioInAgcMaxGain = ini.get("Audio", "InAGCMaxGain", int.class);
      audioInHpfEnabled = ini.get("Audio", "InHPFEnabled");
      audioInHpfOrder = ini.get("Audio", "InHPFOrder", int.class);
      audioInHpfDouble = ini.get("Audio", "InHPFDouble");
      audioInDtmfEnabled = ini.get("Audio", "InDTMFEnabled");
      audioOutDevice = ini.get("Audio", "OutDevice");
      audioOutSampleRate = ini.get("Audio", "OutSampleRate", int.class);
      audioOutQuality = ini.get("Audio", "OutQuality");
      audioOutFactor = ini.get("Audio", "OutFactor", int.class);
      audioOutAgcEnabled = ini.get("Audio", "OutAGCEnabled");
      audioOutAgcLevel = ini.get("Audio", "OutAGCLevel", int.class);
      audioOutAgcMaxGain = ini.get("Audio", "OutAGCMaxGain", int.class);
      audioOutHpfEnabled = ini.get("Audio", "OutHPFEnabled");
      audioOutHpfOrder = ini.get("Audio", "OutHPFOrder", int.class);
      audioOutHpfDouble = ini.get("Audio", "OutHPFDouble");
      audioOutDelayConst = ini.get("Audio", "OutDelayConst", int.class);

      radioPtt = ini.get("Radio", "PTT");
      // Overwrites the defaultCos initialiser with the file's value. A missing COS key leaves null
      // here.
      radioCos = ini.get("Radio", "COS");
      radioLight = ini.get("Radio", "LIGHT");
      radioStatic = ini.get("Radio", "STATIC");
      radioCtcssWakeTime = ini.get("Radio", "CTCSSWakeTime", int.class);
      radioCarrierCatchTime = ini.get("Radio", "CarrierCatchTime", int.class);
      radioCarrierLostTime = ini.get("Radio", "CarrierLostTime", int.class);
      radioSquelchSettlingTime = ini.get("Radio", "SquelchSettlingTime", int.class);
      radioCourtesyDelay = ini.get("Radio", "CourtesyDelay", int.class);
      radioSquelchSettlingTimeIn = ini.get("Radio", "SquelchSettlingTimeIn", int.class);
      radioDtmfTimeout = ini.get("Radio", "DtmfTimeout", int.class);
      radioDtmfCommands = ini.get("Radio", "DtmfCommands");

      managerAddress = ini.get("Manager", "ManagerAddress");
      managerPort = ini.get("Manager", "ManagerPort", int.class);
      managerDynamicPasswordMode = ini.get("Manager", "DynamicPasswordMode");

      serverReconnectCount = ini.get("Server", "ServerReconnectCount", int.class);
      serverReconnectInterval = ini.get("Server", "ServerReconnectInterval", int.class);
      serverAddress = ini.get("Server", "ServerAddress");
      serverPort = ini.get("Server", "ServerPort", int.class);
      serverPretendAsVersion = ini.get("Server", "PretendAsVersion");
      serverCharsetName = ini.get("Server", "CharsetName");
      serverVisibleStatus = ini.get("Server", "VisibleStatus");
      serverNetwork = ini.get("Server", "Network");
      serverBackupServerMode = ini.get("Server", "BackupServerMode");
      serverForcedBackupServerAddress = ini.get("Server", "ForcedBackupServerAddress");
      serverForcedBackupServerPort = ini.get("Server", "ForcedBackupServerPort", int.class);
      serverForcedBackupServerNetwork = ini.get("Server", "ForcedBackupServerNetwork");
      serverInvalidStaticPasswordScript = ini.get("Server", "InvalidStaticPasswordScript");
      serverRxTxHookScript = ini.get("Server", "RxTxHookScript");
      serverProtoListFormat = ini.get("Server", "ProtoListFormat");
      serverProtoUnicode = ini.get("Server", "ProtoUnicode");
      serverProtoShortFrames = ini.get("Server", "ProtoShortFrames");
      serverProtoSoundAck = ini.get("Server", "ProtoSoundAck");
      serverProtoSpeakerInfo = ini.get("Server", "ProtoSpeakerInfo");
      serverProtoCompressList = ini.get("Server", "ProtoCompressList");

      proxyType = ini.get("Internet", "ProxyType");
      proxyAddress = ini.get("Internet", "ProxyAddress");
      proxyPort = ini.get("Internet", "ProxyPort", int.class);
      internetCharsetName = ini.get("Internet", "CharsetName");
      preferIPv4 = ini.get("Internet", "PreferIPv4");

      privateAutoResponse = ini.get("Message", "PrivateAutoResponse");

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
      logDtmfCommands = ini.get("System", "LogDtmfCommands");
      logClientListDelimiter = ini.get("System", "LogClientListDelimiter");
      gpioScheme = ini.get("System", "GpioScheme");
      backupServersFileName = ini.get("System", "BackupServersFileName");
      dynamicPasswordFileName = ini.get("System", "DynamicPasswordFileName");
      logPtt = ini.get("System", "LogPTT");
      logExec = ini.get("System", "LogExec");
      logRecorder = ini.get("System", "LogRecorder");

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
      soundConnect = ini.get("Sounds", "SoundConnect");
      enableConnect = ini.get("Sounds", "EnableConnect");
      connectSoundCfgEnabled = ini.get("Sounds", "ConnectSoundCfgEnabled");
      connectSoundCfgFileName = ini.get("Sounds", "ConnectSoundCfgFileName");

      connectSoundExtEnabled = ini.get("Sounds", "ConnectSoundExtEnabled");
      connectSoundExtScript = ini.get("Sounds", "ConnectSoundExtScript");
      connectSoundExtDir = ini.get("Sounds", "ConnectSoundExtDir");

      hoursEnabled = ini.get("Hours", "Enabled");
      hoursDir = ini.get("Hours", "Dir");
      hoursInterval = ini.get("Hours", "Interval", int.class);
      hoursCorrection = ini.get("Hours", "Correction", int.class);
      hoursDebug = ini.get("Hours", "Debug");

      hoursExtEnabled = ini.get("Hours", "ExtEnabled");
      hoursExtScript = ini.get("Hours", "ExtScript");
      hoursExtDir = ini.get("Hours", "ExtDir");
      hoursExtTempDir = ini.get("Hours", "ExtTempDir");

      informerEnabled = ini.get("Informer", "Enabled");
      informerDir = ini.get("Informer", "Dir");
      informerInterval = ini.get("Informer", "Interval", int.class);
      informerMode = ini.get("Informer", "Mode");
      informerSilenceEnabled = ini.get("Informer", "SilenceEnabled");
      informerSilenceInterval = ini.get("Informer", "SilenceInterval", int.class);
      informerSilenceTime = ini.get("Informer", "SilenceTime", int.class);

      informerExtEnabled = ini.get("Informer", "ExtEnabled");
      informerExtScript = ini.get("Informer", "ExtScript");
      informerExtDir = ini.get("Informer", "ExtDir");
      informerExtTempDir = ini.get("Informer", "ExtTempDir");

      recorderEnabled = ini.get("Recorder", "Enabled");
      recorderDir = ini.get("Recorder", "Dir");
      recorderDirection = ini.get("Recorder", "Direction");
      recorderFileNameFormat = ini.get("Recorder", "FileNameFormat");
      recorderSubdirMode = ini.get("Recorder", "SubdirMode");
      recorderScript = ini.get("Recorder", "Script");
      // Read untyped, so the value stays a String with any text the file holds.
      recorderMaxRecordTime = ini.get("Recorder", "MaxRecordTime");

      // Normalises the key so callers only need a null check. For example, "  ab  " becomes ab, "
      // " trims to an empty string and is then stored as null, and a missing key stays null.
      scrambleKey = ini.get("JClnt", "ScrambleKey");
      // Required because a missing ScrambleKey returns null, and calling trim on it would throw.
      if (scrambleKey != null) {
        scrambleKey = scrambleKey.trim();
        if (scrambleKey.isEmpty()) {
          scrambleKey = null;
        }
      }
      enableScramble = ini.get("JClnt", "EnableScramble");

      enableMicAudioLevelDisplay = ini.get("JClnt", "EnableMicAudioLevelDisplay");
      language = ini.get("JClnt", "Language");
      lcdDisplayScript = ini.get("JClnt", "LCDDisplayScript");
    }
    catch (InvalidFileFormatException ex) {
      log.error(ex);
    }
    catch (IOException ex) {
      log.error(ex);
    }
  }

  /**
   * Writes the settings back by reading the current file, overwriting the keys put below, removing
   * three keys and storing the result. Keys that are not put here survive unchanged because the
   * whole file is loaded first. Unlike load, no copy is made when the file is missing. If the file
   * cannot be read, the IOException is logged and nothing is stored.
   */
  public final void save() {
    try {
      // Same concatenated path as in load, so both methods work on one file.
      File iniFile = new File(Client.waRIc + Client.LkWAL_2);
      Ini ini;
      // Same platform split as in load. The Wini constructor reads the file straight away, and the
      // bare Ini branch sets Config before loading.
      if (Client.inGic.startsWith("windows")) {
        ini = new Wini(iniFile);
      }
      else {
        ini = new Ini();
        ini.setConfig(config);
        ini.setFile(iniFile);
        ini.load();
      }
      // Applied after loading so that store uses the shared Config's UTF-8 encoding and operator
      // format on both branches.
      ini.setConfig(config);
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
      // Always writes WINDOWS-1252, so authCharsetName never reaches the file.
      ini.put("Auth", "CharsetName", "WINDOWS-1252");

      ini.put("Audio", "InDevice", audioInDevice);
      // Int values are passed as ints and written as their decimal text.
      ini.put("Audio", "InSampleRate", audioInSampleRate);
      // From here on the Audio keys without a field argument are literals equal to the field
      // initialisers. A hand-edited value for these keys is therefore replaced on every save.
      ini.put("Audio", "InQuality", "H");
      ini.put("Audio", "InFactor", 2);
      ini.put("Audio", "InPreCapturedTime", audioInPreCapturedTime);
      ini.put("Audio", "InAGCEnabled", audioInAgcEnabled);
      ini.put("Audio", "InAGCLevel", 99);
      ini.put("Audio", "InAGCMaxGain", 20);
      ini.put("Audio", "InHPFEnabled", "no");
      ini.put("Audio", "InHPFOrder", 5);
      ini.put("Audio", "InHPFDouble", "no");
      ini.put("Audio", "InDTMFEnabled", "no");
      ini.put("Audio", "OutDevice", audioOutDevice);
      ini.put("Audio", "OutSampleRate", audioOutSampleRate);
      ini.put("Audio", "OutQuality", "H");
      ini.put("Audio", "OutFactor", 2);
      ini.put("Audio", "OutAGCEnabled", "no");
      ini.put("Audio", "OutAGCLevel", 99);
      ini.put("Audio", "OutAGCMaxGain", 40);
      ini.put("Audio", "OutHPFEnabled", "no");
      ini.put("Audio", "OutHPFOrder", 5);
      ini.put("Audio", "OutHPFDouble", "no");
      ini.put("Audio", "OutDelayConst", 0);

      ini.put("Radio", "PTT", radioPtt);
      // Writes back whatever radioCos holds, which after load is the file's value and otherwise
      // defaultCos.
      ini.put("Radio", "COS", radioCos);
      // LIGHT and STATIC are always written as empty strings, even though load reads them into
      // radioLight and radioStatic.
      ini.put("Radio", "LIGHT", "");
      ini.put("Radio", "STATIC", "");
      ini.put("Radio", "CTCSSWakeTime", radioCtcssWakeTime);
      ini.put("Radio", "CarrierCatchTime", radioCarrierCatchTime);
      ini.put("Radio", "CarrierLostTime", radioCarrierLostTime);
      ini.put("Radio", "SquelchSettlingTime", radioSquelchSettlingTime);
      ini.put("Radio", "CourtesyDelay", radioCourtesyDelay);
      ini.put("Radio", "SquelchSettlingTimeIn", radioSquelchSettlingTimeIn);
      // DtmfTimeout and DtmfCommands are always written as 15 and an empty string.
      ini.put("Radio", "DtmfTimeout", 15);
      ini.put("Radio", "DtmfCommands", "");

      ini.put("Manager", "ManagerAddress", managerAddress);
      // The port and password mode are literals, so managerPort is never saved. There is no setter
      // for managerPort either.
      ini.put("Manager", "ManagerPort", 10025);
      ini.put("Manager", "DynamicPasswordMode", "YES");

      // The reconnect count and interval are always written as 3 and 2000, whatever load read into
      // their fields.
      ini.put("Server", "ServerReconnectCount", 3);
      ini.put("Server", "ServerReconnectInterval", 2000);
      // Only the address, port, visible status and network in this section come from fields that
      // callers can change through setters.
      ini.put("Server", "ServerAddress", serverAddress);
      ini.put("Server", "ServerPort", serverPort);
      ini.put("Server", "PretendAsVersion", "2014003");
      ini.put("Server", "CharsetName", "WINDOWS-1252");
      ini.put("Server", "VisibleStatus", serverVisibleStatus);
      ini.put("Server", "Network", serverNetwork);
      // The backup server keys are written as yes, empty strings and 0. The backupServerName and
      // backupServerPort fields are not used here.
      ini.put("Server", "BackupServerMode", "yes");
      ini.put("Server", "ForcedBackupServerAddress", "");
      ini.put("Server", "ForcedBackupServerPort", 0);
      ini.put("Server", "ForcedBackupServerNetwork", "");
      ini.put("Server", "InvalidStaticPasswordScript", "");
      ini.put("Server", "RxTxHookScript", "");
      ini.put("Server", "ProtoListFormat", "FRN");
      ini.put("Server", "ProtoUnicode", "no");
      ini.put("Server", "ProtoShortFrames", "no");
      ini.put("Server", "ProtoSoundAck", "no");
      ini.put("Server", "ProtoSpeakerInfo", "no");
      ini.put("Server", "ProtoCompressList", "no");

      ini.put("Internet", "ProxyType", "SOCKS4");
      ini.put("Internet", "ProxyAddress", "localhost");
      // ProxyPort is taken from FOriL.NTeDI().NTeDI_2() instead of the proxyPort field, so the
      // value written depends on that call at save time.
      ini.put("Internet", "ProxyPort", FOriL.NTeDI().NTeDI_2());
      ini.put("Internet", "CharsetName", "WINDOWS-1252");
      // On windows this put is skipped, so the file keeps any existing PreferIPv4 value.
      if (!Client.inGic.startsWith("windows")) {
        ini.put("Internet", "PreferIPv4", "yes");
      }
      ini.put("Message", "PrivateAutoResponse", "");

      // WriteDir and PidFile are always written as empty strings.
      ini.put("System", "WriteDir", "");
      // CharsetName depends only on the platform test. For example, a Client.inGic of windows 10
      // writes WINDOWS-1252, and any value that does not start with windows writes UTF-8.
      if (Client.inGic.startsWith("windows")) {
        ini.put("System", "CharsetName", "WINDOWS-1252");
      }
      else {
        ini.put("System", "CharsetName", "UTF-8");
      }
      ini.put("System", "PidFile", "");
      ini.put("System", "LogFile", "frn.log");
      ini.put("System", "LogControlSound", "yes");
      ini.put("System", "LogExternalSound", "yes");
      ini.put("System", "LogClientList", "yes");
      ini.put("System", "LogCarrier", "yes");
      ini.put("System", "LogTiming", "yes");
      ini.put("System", "LogBackupServerMode", "yes");
      ini.put("System", "LogCheckServer", "yes");
      ini.put("System", "LogDTMFTones", "yes");
      ini.put("System", "LogDtmfCommands", "yes");
      ini.put("System", "LogClientListDelimiter", ";");
      // Mirrors the PreferIPv4 rule. GpioScheme is written only off windows, so on windows the
      // existing value is left in place.
      if (!Client.inGic.startsWith("windows")) {
        ini.put("System", "GpioScheme", "LINUX");
      }
      ini.put("System", "BackupServersFileName", "backupserver1.dat");
      ini.put("System", "DynamicPasswordFileName", "dynpass1.dat");
      ini.put("System", "LogPTT", "yes");
      ini.put("System", "LogExec", "no");
      ini.put("System", "LogRecorder", "yes");

      // All Sounds keys up to ConnectSoundCfgFileName are written from fields, so this is the one
      // section whose setters all persist.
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
      ini.put("Sounds", "SoundConnect", soundConnect);
      ini.put("Sounds", "EnableConnect", enableConnect);
      ini.put("Sounds", "ConnectSoundCfgEnabled", connectSoundCfgEnabled);
      ini.put("Sounds", "ConnectSoundCfgFileName", connectSoundCfgFileName);
      // The three ConnectSoundExt keys are always reset to no and empty strings.
      ini.put("Sounds", "ConnectSoundExtEnabled", "no");
      ini.put("Sounds", "ConnectSoundExtScript", "");
      ini.put("Sounds", "ConnectSoundExtDir", "");

      ini.put("Hours", "Enabled", hoursEnabled);
      ini.put("Hours", "Dir", hoursDir);
      // Interval, Correction, Debug and the Ext keys are literals. Only Enabled and Dir follow the
      // fields.
      ini.put("Hours", "Interval", 60);
      ini.put("Hours", "Correction", 0);
      ini.put("Hours", "Debug", "no");
      ini.put("Hours", "ExtEnabled", "no");
      ini.put("Hours", "ExtScript", "");
      ini.put("Hours", "ExtDir", "");
      ini.put("Hours", "ExtTempDir", "");

      ini.put("Informer", "Enabled", informerEnabled);
      ini.put("Informer", "Dir", informerDir);
      // Informer Interval and the Silence values are saved from fields, while Mode is always SEQ.
      ini.put("Informer", "Interval", informerInterval);
      ini.put("Informer", "Mode", "SEQ");
      ini.put("Informer", "SilenceEnabled", informerSilenceEnabled);
      ini.put("Informer", "SilenceInterval", informerSilenceInterval);
      ini.put("Informer", "SilenceTime", informerSilenceTime);
      ini.put("Informer", "ExtEnabled", "no");
      ini.put("Informer", "ExtScript", "");
      ini.put("Informer", "ExtDir", "");
      ini.put("Informer", "ExtTempDir", "");

      ini.put("Recorder", "Enabled", recorderEnabled);
      ini.put("Recorder", "Dir", recorderDir);
      // Direction, FileNameFormat, SubdirMode, Script and MaxRecordTime are written as literals.
      // Recorder values other than Enabled and Dir therefore do not persist.
      ini.put("Recorder", "Direction", "both");
      ini.put("Recorder", "FileNameFormat", "long");
      ini.put("Recorder", "SubdirMode", "ymd");
      ini.put("Recorder", "Script", "");
      ini.put("Recorder", "MaxRecordTime", "3600");

      // Client.NTeDI_2 decides whether the scramble fields are saved. When it is true, scrambleKey
      // may be null because load turns a blank key into null.
      if (Client.NTeDI_2) {
        ini.put("JClnt", "ScrambleKey", scrambleKey);
        ini.put("JClnt", "EnableScramble", enableScramble);
      }
      else {
        ini.put("JClnt", "ScrambleKey", "");
        ini.put("JClnt", "EnableScramble", "no");
      }
      // These three JClnt keys are saved on every path, independent of the scramble condition.
      ini.put("JClnt", "EnableMicAudioLevelDisplay", enableMicAudioLevelDisplay);
      ini.put("JClnt", "Language", language);
      ini.put("JClnt", "LCDDisplayScript", lcdDisplayScript);

      // Drops these two Server keys so they no longer appear in the stored file. The port and
      // address are kept under ServerAddress and ServerPort instead.
      ini.remove("Server", "TargetServerAddress");
      ini.remove("Server", "TargetServerPort");
      // The section name here is JCnlt, spelled as it stands. This removal therefore affects only
      // a section of exactly that name, not the JClnt keys written above.
      ini.remove("JCnlt", "EnableMicAudioLevelDisplay");
      // Writes the whole INI object back to the file that was read at the start. This is the only
      // step that changes the file on disk.
      ini.store();
    }
    catch (InvalidFileFormatException ex) {
      log.error(ex);
    }
    catch (IOException ex) {
      log.error(ex);
    }
  }

  /**
   * The accessors below only read or replace fields in memory. Changes reach the file only when
   * save runs, and only for keys that save writes from the field.
   */
  public final String getCallsign() {
    return callsign;
  }

  public final void setCallsign(String callsign) {
    this.callsign = callsign;
  }

  public final String getOperatorName() {
    return operatorName;
  }

  public final void setOperatorName(String operatorName) {
    this.operatorName = operatorName;
  }

  public final String getEmailAddress() {
    return emailAddress;
  }

  public final void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public final String getCity() {
    return city;
  }

  public final void setCity(String city) {
    this.city = city;
  }

  public final String getCityPart() {
    return cityPart;
  }

  public final void setCityPart(String cityPart) {
    this.cityPart = cityPart;
  }

  /**
   * Returns the Auth/Password text exactly as it was read or set. No encoding or hashing is
   * applied in this class.
   */
  public final String getPassword() {
    return password;
  }

  public final void setPassword(String password) {
    this.password = password;
  }

  public final String getCountry() {
    return country;
  }

  public final void setCountry(String country) {
    this.country = country;
  }

  public final String getDescription() {
    return description;
  }

  public final void setDescription(String description) {
    this.description = description;
  }

  public final String getBandChannel() {
    return bandChannel;
  }

  public final void setBandChannel(String bandChannel) {
    this.bandChannel = bandChannel;
  }

  public final String getClientType() {
    return clientType;
  }

  public final void setClientType(String clientType) {
    this.clientType = clientType;
  }

  public final String getAudioInDevice() {
    return audioInDevice;
  }

  public final void setAudioInDevice(String audioInDevice) {
    this.audioInDevice = audioInDevice;
  }

  public final int getAudioInSampleRate() {
    return audioInSampleRate;
  }

  public final void setAudioInSampleRate(int audioInSampleRate) {
    this.audioInSampleRate = audioInSampleRate;
  }

  public final int getAudioInPreCapturedTime() {
    return audioInPreCapturedTime;
  }

  /**
   * The parameter, named audioInCapture, is stored into audioInPreCapturedTime, which save writes
   * to Audio/InPreCapturedTime.
   */
  public final void setAudioInPreCapturedTime(int audioInCapture) {
    this.audioInPreCapturedTime = audioInCapture;
  }

  public final String getAudioInAgcEnabled() {
    return audioInAgcEnabled;
  }

  /**
   * Saved as given. The value is not checked against yes or no here.
   */
  public final void setAudioInAgcEnabled(String audioInAgcEnabled) {
    this.audioInAgcEnabled = audioInAgcEnabled;
  }

  public final String getAudioOutDevice() {
    return audioOutDevice;
  }

  public final void setAudioOutDevice(String audioOutDevice) {
    this.audioOutDevice = audioOutDevice;
  }

  public final int getAudioOutSampleRate() {
    return audioOutSampleRate;
  }

  public final void setAudioOutSampleRate(int audioOutSampleRate) {
    this.audioOutSampleRate = audioOutSampleRate;
  }

  public final String getRadioPtt() {
    return radioPtt;
  }

  public final void setRadioPtt(String radioPtt) {
    this.radioPtt = radioPtt;
  }

  /**
   * Holds defaultCos until load runs. After that it holds the file's COS value, which is null if
   * the key was absent.
   */
  public final String getRadioCos() {
    return radioCos;
  }

  public final void setRadioCos(String radioCos) {
    this.radioCos = radioCos;
  }

  public final int getRadioCtcssWakeTime() {
    return radioCtcssWakeTime;
  }

  public final void setRadioCtcssWakeTime(int radioCtcssWakeTime) {
    this.radioCtcssWakeTime = radioCtcssWakeTime;
  }

  public final int getRadioCarrierCatchTime() {
    return radioCarrierCatchTime;
  }

  public final void setRadioCarrierCatchTime(int radioCarrierCatchTime) {
    this.radioCarrierCatchTime = radioCarrierCatchTime;
  }

  public final int getRadioCarrierLostTime() {
    return radioCarrierLostTime;
  }

  public final void setRadioCarrierLostTime(int radioCarrierLostTime) {
    this.radioCarrierLostTime = radioCarrierLostTime;
  }

  public final int getRadioSquelchSettlingTime() {
    return radioSquelchSettlingTime;
  }

  public final void setRadioSquelchSettlingTime(int radioSquelchSettlingTime) {
    this.radioSquelchSettlingTime = radioSquelchSettlingTime;
  }

  public final int getRadioSquelchSettlingTimeIn() {
    return radioSquelchSettlingTimeIn;
  }

  public final void setRadioSquelchSettlingTimeIn(int radioSquelchSettlingTimeIn) {
    this.radioSquelchSettlingTimeIn = radioSquelchSettlingTimeIn;
  }

  public final String getManagerAddress() {
    return managerAddress;
  }

  public final void setManagerAddress(String managerAddress) {
    this.managerAddress = managerAddress;
  }

  /**
   * This getter has no matching setter. Save writes 10025, so a different port in the file is
   * visible here only until the next save resets the key.
   */
  public final int getManagerPort() {
    return managerPort;
  }

  public final String getServerAddress() {
    return serverAddress;
  }

  /**
   * The value lands in Server/ServerAddress. Save removes the Server/TargetServerAddress key, so
   * the parameter name does not match a key that is kept.
   */
  public final void setServerAddress(String targetServerAddress) {
    this.serverAddress = targetServerAddress;
  }

  public final int getServerPort() {
    return serverPort;
  }

  /**
   * The value is saved to Server/ServerPort as an int. No range check is made, so 0 or a negative
   * value is stored as given.
   */
  public final void setServerPort(int targetServerPort) {
    this.serverPort = targetServerPort;
  }

  public final String getServerVisibleStatus() {
    return serverVisibleStatus;
  }

  /**
   * Persisted by save as Server/VisibleStatus, exactly as given.
   */
  public final void setServerVisibleStatus(String visibleStatus) {
    this.serverVisibleStatus = visibleStatus;
  }

  public final String getServerNetwork() {
    return serverNetwork;
  }

  /**
   * Persisted by save as Server/Network.
   */
  public final void setServerNetwork(String network) {
    this.serverNetwork = network;
  }

  public final String getEnableMicAudioLevelDisplay() {
    return enableMicAudioLevelDisplay;
  }

  /**
   * Saved under JClnt/EnableMicAudioLevelDisplay. Save also removes the same key name from the
   * separate JCnlt section.
   */
  public final void setEnableMicAudioLevelDisplay(String enableMicAudioLevelDisplay) {
    this.enableMicAudioLevelDisplay = enableMicAudioLevelDisplay;
  }

  public final String getSoundsDir() {
    return soundsDir;
  }

  public final void setSoundsDir(String soundsDir) {
    this.soundsDir = soundsDir;
  }

  public final String getSoundCourtesy() {
    return soundCourtesy;
  }

  public final void setSoundCourtesy(String soundCourtesy) {
    this.soundCourtesy = soundCourtesy;
  }

  public final String getEnableCourtesy() {
    return enableCourtesy;
  }

  public final void setEnableCourtesy(String enableCourtesy) {
    this.enableCourtesy = enableCourtesy;
  }

  public final String getSoundCourtesyEmptyNet() {
    return soundCourtesyEmptyNet;
  }

  public final void setSoundCourtesyEmptyNet(String courtesyNet) {
    this.soundCourtesyEmptyNet = courtesyNet;
  }

  public final String getEnableCourtesyEmptyNet() {
    return enableCourtesyEmptyNet;
  }

  public final void setEnableCourtesyEmptyNet(String enableCourtesyEmptyNet) {
    this.enableCourtesyEmptyNet = enableCourtesyEmptyNet;
  }

  public final String getSoundRoger() {
    return soundRoger;
  }

  public final void setSoundRoger(String roger) {
    this.soundRoger = roger;
  }

  public final String getEnableRoger() {
    return enableRoger;
  }

  public final void setEnableRoger(String enableRoger) {
    this.enableRoger = enableRoger;
  }

  public final String getSoundNoConnection() {
    return soundNoConnection;
  }

  public final void setSoundNoConnection(String noConnection) {
    this.soundNoConnection = noConnection;
  }

  public final String getEnableNoConnection() {
    return enableNoConnection;
  }

  public final void setEnableNoConnection(String enableNoConnection) {
    this.enableNoConnection = enableNoConnection;
  }

  public final String getSoundReject() {
    return soundReject;
  }

  public final void setSoundReject(String reject) {
    this.soundReject = reject;
  }

  public final String getEnableReject() {
    return enableReject;
  }

  public final void setEnableReject(String enableReject) {
    this.enableReject = enableReject;
  }

  public final String getSoundError() {
    return soundError;
  }

  public final void setSoundError(String error) {
    this.soundError = error;
  }

  public final String getEnableError() {
    return enableError;
  }

  public final void setEnableError(String enableError) {
    this.enableError = enableError;
  }

  public final String getSoundRadioBot() {
    return soundRadioBot;
  }

  public final void setSoundRadioBot(String radioBot) {
    this.soundRadioBot = radioBot;
  }

  public final String getEnableRadioBot() {
    return enableRadioBot;
  }

  public final void setEnableRadioBot(String enableRadioBot) {
    this.enableRadioBot = enableRadioBot;
  }

  public final String getHoursEnabled() {
    return hoursEnabled;
  }

  /**
   * The parameter, named clockEnabled, is stored as Hours/Enabled, one of the only two Hours keys
   * that save takes from fields.
   */
  public final void setHoursEnabled(String clockEnabled) {
    this.hoursEnabled = clockEnabled;
  }

  public final String getHoursDir() {
    return hoursDir;
  }

  public final void setHoursDir(String clockDir) {
    this.hoursDir = clockDir;
  }

  public final String getInformerEnabled() {
    return informerEnabled;
  }

  public final void setInformerEnabled(String informerEnabled) {
    this.informerEnabled = informerEnabled;
  }

  public final String getInformerDir() {
    return informerDir;
  }

  public final void setInformerDir(String informerDir) {
    this.informerDir = informerDir;
  }

  public final int getInformerInterval() {
    return informerInterval;
  }

  /**
   * The interval is saved from this field, unlike the Hours Interval, which save always writes as
   * 60.
   */
  public final void setInformerInterval(int informerInterval) {
    this.informerInterval = informerInterval;
  }

  public final String getInformerSilenceEnabled() {
    return informerSilenceEnabled;
  }

  public final void setInformerSilenceEnabled(String informerSilenceEnabled) {
    this.informerSilenceEnabled = informerSilenceEnabled;
  }

  public final int getInformerSilenceInterval() {
    return informerSilenceInterval;
  }

  public final void setInformerSilenceInterval(int informerSilenceInterval) {
    this.informerSilenceInterval = informerSilenceInterval;
  }

  public final int getInformerSilenceTime() {
    return informerSilenceTime;
  }

  public final void setInformerSilenceTime(int informerSilenceTime) {
    this.informerSilenceTime = informerSilenceTime;
  }

  public final String getRecorderEnabled() {
    return recorderEnabled;
  }

  /**
   * Only Enabled and Dir are saved for the Recorder, so this setter and setRecorderDir are the
   * Recorder values that persist.
   */
  public final void setRecorderEnabled(String recorderEnabled) {
    this.recorderEnabled = recorderEnabled;
  }

  public final String getRecorderDir() {
    return recorderDir;
  }

  public final void setRecorderDir(String recorderDir) {
    this.recorderDir = recorderDir;
  }

  /**
   * Stores the name only in memory. Neither save nor toString reads this field.
   */
  public final void setBackupServerName(String backupServerName) {
    this.backupServerName = backupServerName;
  }

  /**
   * Like setBackupServerName, this value is held only in memory and is not written to the INI
   * file.
   */
  public final void setBackupServerPort(int backupServerPort) {
    this.backupServerPort = backupServerPort;
  }

  /**
   * The only place myId is read is toString, where it is printed last as _myID.
   */
  public final void setMyId(String myId) {
    this.myId = myId;
  }

  public final int getRadioCourtesyDelay() {
    return radioCourtesyDelay;
  }

  public final void setRadioCourtesyDelay(int radioCourtesyDelay) {
    this.radioCourtesyDelay = radioCourtesyDelay;
  }

  public final String getSoundConnect() {
    return soundConnect;
  }

  /**
   * The parameter, named connect, becomes Sounds/SoundConnect and is saved as is.
   */
  public final void setSoundConnect(String connect) {
    this.soundConnect = connect;
  }

  public final String getEnableConnect() {
    return enableConnect;
  }

  public final void setEnableConnect(String enableConnect) {
    this.enableConnect = enableConnect;
  }

  public final String getConnectSoundCfgEnabled() {
    return connectSoundCfgEnabled;
  }

  public final void setConnectSoundCfgEnabled(String connectSoundCfgEnabled) {
    this.connectSoundCfgEnabled = connectSoundCfgEnabled;
  }

  public final String getConnectSoundCfgFileName() {
    return connectSoundCfgFileName;
  }

  public final void setConnectSoundCfgFileName(String connectSoundCfgFileName) {
    this.connectSoundCfgFileName = connectSoundCfgFileName;
  }

  /**
   * After load this returns null for a missing or blank key, never an empty string. A value passed
   * to setScrambleKey is returned exactly as given.
   */
  public final String getScrambleKey() {
    return scrambleKey;
  }

  /**
   * Does not trim the key or turn a blank one into null, unlike load. The key is written to the
   * file only when Client.NTeDI_2 is true at save time.
   */
  public final void setScrambleKey(String scrambleKey) {
    this.scrambleKey = scrambleKey;
  }

  public final String getEnableScramble() {
    return enableScramble;
  }

  /**
   * Subject to the same Client.NTeDI_2 condition in save. Otherwise the file gets no whatever this
   * field holds.
   */
  public final void setEnableScramble(String enableScramble) {
    this.enableScramble = enableScramble;
  }

  public final String getLanguage() {
    return language;
  }

  /**
   * Saved as JClnt/Language with no check against known languages.
   */
  public final void setLanguage(String language) {
    this.language = language;
  }

  public final String getLcdDisplayScript() {
    return lcdDisplayScript;
  }

  /**
   * Saved as JClnt/LCDDisplayScript without any condition.
   */
  public final void setLcdDisplayScript(String lcdDisplayScript) {
    this.lcdDisplayScript = lcdDisplayScript;
  }

  /**
   * Builds one line of the form "IniFile [key=value, ...]". Each label is the INI key prefixed by
   * its section in lower case, and the entries follow the field order. Null fields print as null.
   * For example, a callsign of X1 with myId unset gives a line starting "IniFile
   * [auth_Callsign=X1" and ending ", _myID=null]".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("IniFile [auth_Callsign=");
    builder.append(callsign);
    builder.append(", auth_OperatorName=");
    builder.append(operatorName);
    builder.append(", auth_EmailAddress=");
    builder.append(emailAddress);
    builder.append(", auth_City=");
    builder.append(city);
    builder.append(", auth_CityPart=");
    builder.append(cityPart);
    // The password is appended exactly as it is held, like every other value here.
    builder.append(", auth_Password=");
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
    // The only place the loaded authCharsetName is read anywhere in this class.
    builder.append(authCharsetName);
    builder.append(", audio_InDevice=");
    builder.append(audioInDevice);
    builder.append(", audio_InSampleRate=");
    builder.append(audioInSampleRate);
    builder.append(", audio_InQuality=");
    builder.append(audioInQuality);
    builder.append(", audio_InFactor=");
    builder.append(audioInFactor);
    builder.append(", audio_InPreCapturedTime=");
    builder.append(audioInPreCapturedTime);
    builder.append(", audio_InAGCEnabled=");
    builder.append(audioInAgcEnabled);
    builder.append(", audio_InAGCLevel=");
    builder.append(audioInAgcLevel);
    builder.append(", audio_InAGCMaxGain=");
    builder.append(audioInAgcMaxGain);
    builder.append(", audio_InHPFEnabled=");
    builder.append(audioInHpfEnabled);
    builder.append(", audio_InHPFOrder=");
    builder.append(audioInHpfOrder);
    builder.append(", audio_InHPFDouble=");
    builder.append(audioInHpfDouble);
    builder.append(", audio_InDTMFEnabled=");
    builder.append(audioInDtmfEnabled);
    builder.append(", audio_OutDevice=");
    builder.append(audioOutDevice);
    builder.append(", audio_OutSampleRate=");
    builder.append(audioOutSampleRate);
    builder.append(", audio_OutQuality=");
    builder.append(audioOutQuality);
    builder.append(", audio_OutFactor=");
    builder.append(audioOutFactor);
    builder.append(", audio_OutAGCEnabled=");
    builder.append(audioOutAgcEnabled);
    builder.append(", audio_OutAGCLevel=");
    builder.append(audioOutAgcLevel);
    builder.append(", audio_OutAGCMaxGain=");
    builder.append(audioOutAgcMaxGain);
    builder.append(", audio_OutHPFEnabled=");
    builder.append(audioOutHpfEnabled);
    builder.append(", audio_OutHPFOrder=");
    builder.append(audioOutHpfOrder);
    builder.append(", audio_OutHPFDouble=");
    builder.append(audioOutHpfDouble);
    builder.append(", audio_OutDelayConst=");
    builder.append(audioOutDelayConst);
    builder.append(", radio_PTT=");
    builder.append(radioPtt);
    builder.append(", radio_COS=");
    builder.append(radioCos);
    builder.append(", radio_LIGHT=");
    builder.append(radioLight);
    builder.append(", radio_STATIC=");
    builder.append(radioStatic);
    builder.append(", radio_CTCSSWakeTime=");
    builder.append(radioCtcssWakeTime);
    builder.append(", radio_CarrierCatchTime=");
    builder.append(radioCarrierCatchTime);
    builder.append(", radio_CarrierLostTime=");
    builder.append(radioCarrierLostTime);
    builder.append(", radio_SquelchSettlingTime=");
    builder.append(radioSquelchSettlingTime);
    builder.append(", radio_CourtesyDelay=");
    builder.append(radioCourtesyDelay);
    builder.append(", radio_SquelchSettlingTimeIn=");
    builder.append(radioSquelchSettlingTimeIn);
    builder.append(", radio_DtmfTimeout=");
    builder.append(radioDtmfTimeout);
    builder.append(", radio_DtmfCommands=");
    builder.append(radioDtmfCommands);
    builder.append(", manager_ManagerAddress=");
    builder.append(managerAddress);
    builder.append(", manager_ManagerPort=");
    builder.append(managerPort);
    builder.append(", manager_DynamicPasswordMode=");
    builder.append(managerDynamicPasswordMode);
    builder.append(", server_ServerReconnectCount=");
    builder.append(serverReconnectCount);
    builder.append(", server_ServerReconnectInterval=");
    builder.append(serverReconnectInterval);
    builder.append(", server_ServerAddress=");
    builder.append(serverAddress);
    builder.append(", server_ServerPort=");
    builder.append(serverPort);
    builder.append(", server_PretendAsVersion=");
    builder.append(serverPretendAsVersion);
    builder.append(", server_CharsetName=");
    builder.append(serverCharsetName);
    builder.append(", server_VisibleStatus=");
    builder.append(serverVisibleStatus);
    builder.append(", server_Network=");
    builder.append(serverNetwork);
    builder.append(", server_BackupServerMode=");
    builder.append(serverBackupServerMode);
    builder.append(", server_ForcedBackupServerAddress=");
    builder.append(serverForcedBackupServerAddress);
    builder.append(", server_ForcedBackupServerPort=");
    builder.append(serverForcedBackupServerPort);
    builder.append(", server_ForcedBackupServerNetwork=");
    builder.append(serverForcedBackupServerNetwork);
    builder.append(", server_InvalidStaticPasswordScript=");
    builder.append(serverInvalidStaticPasswordScript);
    builder.append(", server_RxTxHookScript=");
    builder.append(serverRxTxHookScript);
    builder.append(", server_ProtoListFormat=");
    builder.append(serverProtoListFormat);
    builder.append(", server_ProtoUnicode=");
    builder.append(serverProtoUnicode);
    builder.append(", server_ProtoShortFrames=");
    builder.append(serverProtoShortFrames);
    builder.append(", server_ProtoSoundAck=");
    builder.append(serverProtoSoundAck);
    builder.append(", server_ProtoSpeakerInfo=");
    builder.append(serverProtoSpeakerInfo);
    builder.append(", server_ProtoCompressList=");
    builder.append(serverProtoCompressList);
    builder.append(", internet_ProxyType=");
    builder.append(proxyType);
    builder.append(", internet_ProxyAddress=");
    builder.append(proxyAddress);
    builder.append(", internet_ProxyPort=");
    // Prints the proxyPort field as loaded, which can differ from the ProxyPort value that save
    // writes.
    builder.append(proxyPort);
    builder.append(", internet_CharsetName=");
    builder.append(internetCharsetName);
    builder.append(", internet_PreferIPv4=");
    builder.append(preferIPv4);
    builder.append(", message_PrivateAutoResponse=");
    builder.append(privateAutoResponse);
    builder.append(", system_WriteDir=");
    builder.append(writeDir);
    builder.append(", system_CharsetName=");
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
    builder.append(", system_LogDtmfCommands=");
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
    builder.append(", informer_ExtEnabled=");
    builder.append(informerExtEnabled);
    builder.append(", informer_ExtScript=");
    builder.append(informerExtScript);
    builder.append(", informer_ExtDir=");
    builder.append(informerExtDir);
    builder.append(", informer_ExtTempDir=");
    builder.append(informerExtTempDir);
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
    // Printed as the String held, since this value is never converted to a number.
    builder.append(recorderMaxRecordTime);
    builder.append(", jclnt_ScrambleKey=");
    // After load, a blank key prints as null because load stores null rather than an empty string.
    builder.append(scrambleKey);
    builder.append(", jclnt_EnableScramble=");
    builder.append(enableScramble);
    builder.append(", jclnt_EnableMicAudioLevelDisplay=");
    builder.append(enableMicAudioLevelDisplay);
    builder.append(", jclnt_Language=");
    builder.append(language);
    builder.append(", jclnt_LCDDisplayScript=");
    builder.append(lcdDisplayScript);
    // myId is not an INI key, so its label uses _myID rather than a section prefix. Before setMyId
    // is called it prints as null.
    builder.append(", _myID=");
    builder.append(myId);
    builder.append("]");
    return builder.toString();
  }

}
