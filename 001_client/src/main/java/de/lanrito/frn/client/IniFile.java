/*
 * Keeps the client's settings in one shared object and moves them between memory and an INI file,
 * using the ini4j library. readIniFile first copies a template into place if the settings file is
 * absent, then parses the file and overwrites the fields section by section. writeIniFile builds a
 * fresh document from the fields and from many fixed values, then replaces the file with it. Other
 * code gets the object through getInstance and works through the getters and setters, which change
 * only memory until the next writeIniFile. File paths, the platform test and the default file-name
 * suffix all come from static members of Client.
 */
package de.lanrito.frn.client;

import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.ini4j.Ini;
import org.ini4j.InvalidFileFormatException;
import org.ini4j.Wini;

/**
 * Each setting is one field named section_Key, after the INI section and key it maps to. Switches
 * are Strings such as "yes" or "no", not booleans, so callers compare text. Values the file holds
 * as whole numbers are ints, converted on read and printed as decimal text on write.
 */
public class IniFile {
  /**
   * Debug lines mark the start and end of each load and store. Errors from either are written here
   * and go no further.
   */
  private static Log log = LogFactory.getLog(IniFile.class);
  /**
   * Stays null until the first getInstance call, then holds the one object every caller shares.
   */
  private static IniFile instance = null;
  /**
   * Initial value of radio_COS: the literal "FILE:" followed by Client.WoRTa_2. It is computed
   * once, when the class is initialized, so later changes to Client.WoRTa_2 do not affect it.
   */
  public static final String FILE_PREFIX = "FILE:"+Client.WoRTa_2;
  /**
   * Suffix rule shared by the next three names: with Client.GRagE null the result is "frn.log",
   * and with Client.GRagE set to "b" it is "frn-b.log". It is fixed at class initialization.
   * writeIniFile always saves this constant as LogFile, whatever system_LogFile holds.
   */
  private static final String LOG_FILE_NAME = "frn"+((Client.GRagE != null) ? "-"+Client.GRagE : "")+".log";
  /**
   * Same suffix rule, so this is "backupserver.dat" or, with Client.GRagE "b",
   * "backupserver-b.dat". writeIniFile stores this constant, not system_BackupServersFileName.
   */
  private static final String BACKUP_SERVERS_FILE_NAME = "backupserver"+((Client.GRagE != null) ? "-"+Client.GRagE : "")+".dat";
  /**
   * Built like the backup-server name, giving "dynpass.dat" or "dynpass-b.dat". A save always
   * restores this value in the file.
   */
  private static final String DYNAMIC_PASSWORD_FILE_NAME = "dynpass"+((Client.GRagE != null) ? "-"+Client.GRagE : "")+".dat";
  /**
   * Initial value of sounds_ConnectSoundCfgFileName, "connsounds.cfg" or "connsounds-b.cfg".
   * Unlike the other three names, writeIniFile saves the field, so a custom name read from the
   * file survives a save.
   */
  public static final String CONNECT_SOUNDS_FILE_NAME = "connsounds"+((Client.GRagE != null) ? "-"+Client.GRagE : "")+".cfg";
  
  // Auth
  private String auth_Callsign = "";
  /**
   * Auth values start empty except band channel, client type and charset. Every Auth field except
   * CharsetName has a getter and setter and is saved from its field.
   */
  private String auth_OperatorName = "";
  private String auth_EmailAddress = "";
  private String auth_City = "";
  private String auth_CityPart = "";
  private String auth_Password = "";
  private String auth_Country = "";
  private String auth_Description = "";
  /**
   * Default band channel "PC Only", kept until readIniFile assigns the file's BandChannel value.
   */
  private String auth_BandChannel = "PC Only";
  private String auth_ClientType = "PC";
  /**
   * Filled by readIniFile but has no accessor, and writeIniFile always stores "WINDOWS-1252" for
   * Auth CharsetName. The field therefore shows only what the last read found.
   */
  private String auth_CharsetName = "WINDOWS-1252";

  //Audio
  private String audio_InDevice = "";
  /**
   * Audio defaults: 44100 for both sample rates, quality "H", factor 2, with AGC, high-pass filter
   * and DTMF off. Every audio field except the two HPFDouble flags and GsmPassMode has a getter
   * and setter.
   */
  private int audio_InSampleRate = 44100;
  private String audio_InQuality = "H";
  private int audio_InFactor = 2;
  /**
   * Initial pre-capture value of 300. It is replaced by the file's InPreCapturedTime on read and
   * saved back from this field.
   */
  private int audio_InPreCapturedTime = 300;
  private String audio_InAGCEnabled = "no";
  /**
   * The input and output AGC share level 99 but differ in max gain: 20 for input, 40 for output.
   */
  private int audio_InAGCLevel = 99;
  private int audio_InAGCMaxGain = 20;
  private String audio_InHPFEnabled = "no";
  private int audio_InHPFOrder = 5;
  /**
   * Read from the file, but always saved as "no" and without any accessor. A "yes" in the file is
   * therefore overwritten by the next save.
   */
  private String audio_InHPFDouble = "no";
  private String audio_InDTMFEnabled = "no";
  private String audio_OutDevice = "";
  private int audio_OutSampleRate = 44100;
  private String audio_OutQuality = "H";
  private int audio_OutFactor = 2;
  private String audio_OutAGCEnabled = "no";
  private int audio_OutAGCLevel = 99;
  private int audio_OutAGCMaxGain = 40;
  private String audio_OutHPFEnabled = "no";
  private int audio_OutHPFOrder = 5;
  /**
   * Same as the input flag: read, never reachable through an accessor, and always written as "no".
   */
  private String audio_OutHPFDouble = "no";
  /**
   * Starts at 0 and is read and saved through the OutDelayConst key. Its accessors sit near the
   * end of the class, away from the other audio ones.
   */
  private int audio_OutDelayConst = 0;
  /**
   * Saved from this field, though no getter or setter exists here. Whatever the file held is
   * written back unchanged.
   */
  private String audio_GsmPassMode = "no";
  
  //Radio
  private String radio_PTT = "";
  /**
   * The only radio string that does not start empty: it holds FILE_PREFIX until a read or
   * setRadioCos replaces it.
   */
  private String radio_COS = IniFile.FILE_PREFIX;
  /**
   * LIGHT and STATIC are read into these fields but have no accessors, and writeIniFile always
   * stores empty strings for both keys.
   */
  private String radio_LIGHT = "";
  private String radio_STATIC = "";
  /**
   * Radio timing values start at 0, except the carrier-lost time (150) and the DTMF timeout (15).
   * All of them are saved from their fields.
   */
  private int radio_CTCSSWakeTime = 0;
  private int radio_CarrierCatchTime = 0;
  private int radio_CarrierLostTime = 150;
  private int radio_SquelchSettlingTime = 0;
  private int radio_CourtesyDelay = 0;
  private int radio_SquelchSettlingTimeIn = 0;
  /**
   * Stored in the file as DtmfTimeout, and the commands as DtmfCommands, with case that differs
   * from the field names.
   */
  private int radio_DTMFTimeout = 15;
  private String radio_DTMFCommands = "";
  
  //Manager
  private String manager_ManagerAddress = "manager.host.example";
  /**
   * Has a getter but no setter, so only readIniFile can change it in memory.
   */
  private int manager_ManagerPort = 10025;
  private String manager_DynamicPasswordMode = "YES";
  
  //Server
  private int server_ServerReconnectCount = 3;
  private int server_ServerReconnectInterval = 2000;
  private String server_ServerAddress = "localhost";
  /**
   * 0 is both the starting value and the fallback readIniFile uses when the ServerPort lookup
   * throws.
   */
  private int server_ServerPort = 0;
  private String server_PretendAsVersion = "2014003";
  private String server_CharsetName = "WINDOWS-1252";
  private String server_VisibleStatus = "AV";
  private String server_Network = "";
  private String server_BackupServerMode = "yes";
  private String server_ForcedBackupServerAddress = "";
  /**
   * Guarded on read like ServerPort: an exception during the lookup leaves 0. writeIniFile always
   * stores 0 here.
   */
  private int server_ForcedBackupServerPort = 0;
  private String server_ForcedBackupServerNetwork = "";
  private String server_InvalidStaticPasswordScript = "";
  private String server_RxTxHookScript = "";
  /**
   * The six Proto* settings are text switches. Only ProtoShortFrames, default "yes", is saved from
   * its field; the other five are written as "FRN" or "no".
   */
  private String server_ProtoListFormat = "FRN";
  private String server_ProtoUnicode = "no";
  private String server_ProtoShortFrames = "yes";
  private String server_ProtoSoundAck = "no";
  private String server_ProtoSpeakerInfo = "no";
  private String server_ProtoCompressList = "no";
  
  //Internet
  private String internet_ProxyType = "SOCKS4";
  private String internet_ProxyAddress = "localhost";
  /**
   * Receives ProxyPort on read, but this value is never what gets written back.
   */
  private int internet_ProxyPort = 55555;
  private String internet_CharsetName = "WINDOWS-1252";
  private String internet_PreferIPv4 = "yes"; // non Windows only
  
  //Message
  private String message_PrivateAutoResponse = "";
  
  //System
  private String system_WriteDir = "";
  /**
   * Every System field is filled on read, yet none has an accessor, and every System key is
   * written from literals or the name constants. These fields appear only in toString.
   */
  private String system_CharsetName = "WINDOWS-1252";
  private String system_PidFile = "";
  /**
   * Initially the suffix-dependent log name. A different LogFile read from the file is kept in
   * memory but replaced in the file on the next save.
   */
  private String system_LogFile = LOG_FILE_NAME;
  private String system_LogControlSound = "yes";
  private String system_LogExternalSound = "yes";
  private String system_LogClientList = "yes";
  private String system_LogCarrier = "yes";
  private String system_LogTiming = "yes";
  private String system_LogBackupServerMode = "yes";
  private String system_LogCheckServer = "yes";
  private String system_LogDTMFTones = "yes";
  private String system_LogDTMFCommands = "yes";
  /**
   * Defaults to ";". It is read from the file, and the file is reset to ";" on save.
   */
  private String system_LogClientListDelimiter = ";";
  private String system_GpioScheme = "LINUX"; // non Windows only
  /**
   * Both data-file names start from their constants and are overwritten by whatever the file
   * holds.
   */
  private String system_BackupServersFileName = BACKUP_SERVERS_FILE_NAME;
  private String system_DynamicPasswordFileName = DYNAMIC_PASSWORD_FILE_NAME;
  private String system_LogPTT = "yes";
  private String system_LogExec = "no";
  private String system_LogRecorder = "yes";
  
  
  //Sounds
  private String sounds_SoundsDir = "sounds";
  /**
   * Each sound pairs a file name with an Enable switch that defaults to "no". Every pair and both
   * ConnectSoundCfg settings are saved from memory.
   */
  private String sounds_SoundCourtesy = "";
  private String sounds_EnableCourtesy = "no";
  private String sounds_SoundCourtesyEmptyNet = "";
  private String sounds_EnableCourtesyEmptyNet = "no";
  private String sounds_SoundRoger = "";
  private String sounds_EnableRoger = "no";
  private String sounds_SoundNoConnection = "";
  private String sounds_EnableNoConnection = "no";
  private String sounds_SoundReject = "";
  private String sounds_EnableReject = "no";
  private String sounds_SoundError = "";
  private String sounds_EnableError = "no";
  private String sounds_SoundRadioBOT = "";
  private String sounds_EnableRadioBOT = "no";
  private String sounds_SoundConnect = "";
  private String sounds_EnableConnect = "no";
  /**
   * Starts "no". Both this switch and the file name next to it have accessors and are saved from
   * their fields.
   */
  private String sounds_ConnectSoundCfgEnabled = "no";
  private String sounds_ConnectSoundCfgFileName = CONNECT_SOUNDS_FILE_NAME;
  /**
   * The three ConnectSoundExt values are read but have no accessors, and writeIniFile stores "no"
   * and empty strings for them.
   */
  private String sounds_ConnectSoundExtEnabled = "no";
  private String sounds_ConnectSoundExtScript = "";
  private String sounds_ConnectSoundExtDir = "";
  
  //Hours
  private String hours_Enabled = "no";
  /**
   * Only Enabled and Dir are saved from memory. Interval, Correction, Debug and the Ext keys are
   * read, but written back as 60, 0, "no" and empty strings.
   */
  private String hours_Dir = "hours/en";
  /**
   * Read as an int, but with no accessor and a fixed 60 on save; it appears only in toString.
   */
  private int hours_Interval = 60;
  private int hours_Correction = 0;
  private String hours_Debug = "no";
  private String hours_ExtEnabled = "no";
  private String hours_ExtScript = "";
  private String hours_ExtDir = "";
  private String hours_ExtTempDir = "";
  
  //Informer
  private String informer_Enabled = "no";
  /**
   * Enabled, Dir, Interval and the three Silence settings are saved from their fields. Mode and
   * the Ext keys are rewritten as "SEQ" and empty values.
   */
  private String informer_Dir = "informer";
  /**
   * Starts at 900. Unlike the hours interval, this value has accessors and is saved from the
   * field.
   */
  private int informer_Interval = 900;
  private String informer_Mode = "SEQ";
  private String informer_SilenceEnabled = "no";
  private int informer_SilenceInterval = 300;
  /**
   * Starts at 2000 and, like the silence interval and switch, round-trips through the file.
   */
  private int informer_SilenceTime = 2000;
  private String informer_ExtEnabled = "no";
  private String informer_ExtScript = "";
  private String informer_ExtDir = "";
  private String informer_ExtTempDir = "";
  
  //Recorder
  private String recorder_Enabled = "no";
  /**
   * Only Enabled and Dir are saved from memory. The other recorder keys are written back as
   * "both", "long", "ymd", "" and "3600".
   */
  private String recorder_Dir = "./recorder";
  private String recorder_Direction = "both";
  private String recorder_FileNameFormat = "long";
  private String recorder_SubdirMode = "ymd";
  private String recorder_Script = "";
  /**
   * Kept as a String, unlike the other numeric settings: it is read with a plain get, with no int
   * conversion, and written back as the text "3600".
   */
  private String recorder_MaxRecordTime = "3600";
  
  //JClnt
  private String jclnt_EnableMicAudioLevelDisplay = "no"; // jclnt
  /**
   * JClnt is the one section that writeIniFile saves entirely from the fields.
   */
  private String jclnt_Language = "English"; // jclnt
  private String jclnt_LCDDisplayScript = ""; // jclnt
  private String jclnt_EnableLCDDisplayScript = "no"; // jclnt
  private String jclnt_EnableAutoConnect = "no"; // jclnt
  private String jclnt_BeepOnArrivalOfTextmessage = "no"; // jclnt
  /**
   * The default push-to-talk key is the right Control key: code VK_CONTROL (17), location
   * KEY_LOCATION_RIGHT (3), and a raw code equal to the key code. readIniFile restores this triple
   * when the file gives all three as zero.
   */
  private int jclnt_PTTKeyCode = KeyEvent.VK_CONTROL;
  private int jclnt_PTTKeyLocation = KeyEvent.KEY_LOCATION_RIGHT;
  private int jclnt_PTTKeyRawCode = KeyEvent.VK_CONTROL;
  private String jclnt_ServerAddrExt = ""; // jclnt
  /**
   * Both the external and internal server ports start at 0 and are read and saved as ints without
   * any fallback.
   */
  private int jclnt_ServerPortExt = 0; // jclnt
  private String jclnt_ServerAddrInt = ""; // jclnt
  private int jclnt_ServerPortInt = 0; // jclnt
  /**
   * A value of 0 read from the file is turned back into this default of 3.
   */
  private int jclnt_FRNMonitorVisibleMinutes = 3; // jclnt 
  
  // dynamic
  private String backupServerName;
  /**
   * These three values live only in memory. They are set from outside, never read from or written
   * to the file, and have no getters; only myId appears in toString.
   */
  private int backupServerPort;
  private String myId;

  
  /**
   * Private, so getInstance is the only way to obtain an object. A new object holds the field
   * initializers until readIniFile runs.
   */
  private IniFile() {
  }
  
  /**
   * Creates the object on the first call and returns that same object on every later call. All
   * callers therefore read and change one shared set of settings.
   */
  public static IniFile getInstance() {
    if (instance == null) {
      instance = new IniFile();
    }
    return instance;
  }
  
  /**
   * Loads every section from the settings file at Client.waRIc + Client.YaNpr. Fields are assigned
   * one after another, so if a lookup throws partway, the earlier fields already hold file values
   * and the later ones keep what they had. IOException and InvalidFileFormatException are logged
   * and the method returns normally. Any other exception leaves the method, except around the two
   * guarded port reads.
   */
  public final void readIniFile() {
    log.debug("readIniFile() ...");
    try {
      // Same path that writeIniFile builds, so a save followed by a read goes through the same
      // file.
      File iniFile = new File(Client.waRIc + Client.YaNpr);
      // If the file does not exist, the template at Client.waRIc + Client.LkWAL is copied into
      // place first, so a first run starts from the template's values. If the copy fails, the
      // IOException skips the whole read and every field keeps its initializer.
      if (!iniFile.exists()) {
        FileUtils.copyFile(new File(Client.waRIc + Client.LkWAL), iniFile);
      }
      Ini ini;
      // Matched by prefix, so any Client.inGic value starting with "windows" picks Wini. The same
      // test decides the platform-only keys in writeIniFile.
      if (Client.inGic.startsWith("windows")) {
        ini = new Wini();
      } else {
        ini = new Ini();
      }
      // The same option set as in writeIniFile, so the file is parsed and formatted under one
      // configuration. Comments, include directives, unnamed sections, tree mode and repeated
      // options or sections are all switched off.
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
      // The whole file is read into memory and parsed from there. Files.readAllBytes has closed
      // the file before ini.load begins.
      byte[] content = Files.readAllBytes(iniFile.toPath());
      ini.load(new ByteArrayInputStream(content));
      log.debug("readIniFile().load() done.");
      
      // Auth
      auth_Callsign = ini.get("Auth", "Callsign");
      auth_OperatorName = ini.get("Auth", "OperatorName");
      auth_EmailAddress = ini.get("Auth", "EMailAddress");
      auth_City = ini.get("Auth", "City");
      auth_CityPart = ini.get("Auth", "CityPart");
      auth_Password = ini.get("Auth", "Password");
      auth_Country = ini.get("Auth", "Country");
      auth_Description = ini.get("Auth", "Description");
      auth_BandChannel = ini.get("Auth", "BandChannel");
      auth_ClientType = ini.get("Auth", "ClientType");
      auth_CharsetName = ini.get("Auth", "CharsetName");

      //Audio
      audio_InDevice = ini.get("Audio", "InDevice");
      // Typed gets with int.class convert the stored text to an int. Unlike ServerPort and
      // ForcedBackupServerPort, these reads have no local guard.
      audio_InSampleRate = ini.get("Audio", "InSampleRate", int.class);
      audio_InQuality = ini.get("Audio", "InQuality");
      audio_InFactor = ini.get("Audio", "InFactor", int.class);
      audio_InPreCapturedTime = ini.get("Audio", "InPreCapturedTime", int.class);
      audio_InAGCEnabled = ini.get("Audio", "InAGCEnabled");
      audio_InAGCLevel = ini.get("Audio", "InAGCLevel", int.class);
      audio_InAGCMaxGain = ini.get("Audio", "InAGCMaxGain", int.class);
      audio_InHPFEnabled = ini.get("Audio", "InHPFEnabled");
      audio_InHPFOrder = ini.get("Audio", "InHPFOrder", int.class);
      audio_InHPFDouble = ini.get("Audio", "InHPFDouble");
      audio_InDTMFEnabled = ini.get("Audio", "InDTMFEnabled");
      audio_OutDevice = ini.get("Audio", "OutDevice");
      audio_OutSampleRate = ini.get("Audio", "OutSampleRate", int.class);
      audio_OutQuality = ini.get("Audio", "OutQuality");
      audio_OutFactor = ini.get("Audio", "OutFactor", int.class);
      audio_OutAGCEnabled = ini.get("Audio", "OutAGCEnabled");
      audio_OutAGCLevel = ini.get("Audio", "OutAGCLevel", int.class);
      audio_OutAGCMaxGain = ini.get("Audio", "OutAGCMaxGain", int.class);
      audio_OutHPFEnabled = ini.get("Audio", "OutHPFEnabled");
      audio_OutHPFOrder = ini.get("Audio", "OutHPFOrder", int.class);
      audio_OutHPFDouble = ini.get("Audio", "OutHPFDouble");
      audio_OutDelayConst = ini.get("Audio", "OutDelayConst", int.class);
      audio_GsmPassMode = ini.get("Audio", "GsmPassMode");
      
      //Radio
      radio_PTT = ini.get("Radio", "PTT");
      // COS replaces the FILE_PREFIX default with the file's value, even when a save last wrote it
      // from that default.
      radio_COS = ini.get("Radio", "COS");
      radio_LIGHT = ini.get("Radio", "LIGHT");
      radio_STATIC = ini.get("Radio", "STATIC");
      radio_CTCSSWakeTime = ini.get("Radio", "CTCSSWakeTime", int.class);
      radio_CarrierCatchTime = ini.get("Radio", "CarrierCatchTime", int.class);
      radio_CarrierLostTime = ini.get("Radio", "CarrierLostTime", int.class);
      radio_SquelchSettlingTime = ini.get("Radio", "SquelchSettlingTime", int.class);
      radio_CourtesyDelay = ini.get("Radio", "CourtesyDelay", int.class);
      radio_SquelchSettlingTimeIn = ini.get("Radio", "SquelchSettlingTimeIn", int.class);
      // Note the file spelling DtmfTimeout and DtmfCommands against the DTMF field names; a key
      // renamed on only one side will no longer round-trip.
      radio_DTMFTimeout = ini.get("Radio", "DtmfTimeout", int.class);
      radio_DTMFCommands = ini.get("Radio", "DtmfCommands");
      
      //Manager
      manager_ManagerAddress = ini.get("Manager", "ManagerAddress");
      // The port is read here, while writeIniFile writes 10025 regardless of what was read.
      manager_ManagerPort = ini.get("Manager", "ManagerPort", int.class);
      manager_DynamicPasswordMode = ini.get("Manager", "DynamicPasswordMode");
      
      //Server
      server_ServerReconnectCount = ini.get("Server", "ServerReconnectCount", int.class);
      server_ServerReconnectInterval = ini.get("Server", "ServerReconnectInterval", int.class);
      server_ServerAddress = ini.get("Server", "ServerAddress");
      // A guarded read: any exception from this lookup, such as a value that will not convert to
      // an int, sets the port to 0, and reading goes on with the next key.
      try {server_ServerPort = ini.get("Server", "ServerPort", int.class);} catch(Exception ex) {server_ServerPort = 0;}
      server_PretendAsVersion = ini.get("Server", "PretendAsVersion");
      server_CharsetName = ini.get("Server", "CharsetName");
      server_VisibleStatus = ini.get("Server", "VisibleStatus");
      server_Network = ini.get("Server", "Network");
      server_BackupServerMode = ini.get("Server", "BackupServerMode");
      server_ForcedBackupServerAddress = ini.get("Server", "ForcedBackupServerAddress");
      // Same guard as ServerPort: a failed lookup leaves 0 and reading continues.
      try {server_ForcedBackupServerPort = ini.get("Server", "ForcedBackupServerPort", int.class);} catch(Exception ex) {server_ForcedBackupServerPort = 0;}
      server_ForcedBackupServerNetwork = ini.get("Server", "ForcedBackupServerNetwork");
      server_InvalidStaticPasswordScript = ini.get("Server", "InvalidStaticPasswordScript");
      server_RxTxHookScript = ini.get("Server", "RxTxHookScript");
      server_ProtoListFormat = ini.get("Server", "ProtoListFormat");
      server_ProtoUnicode = ini.get("Server", "ProtoUnicode");
      server_ProtoShortFrames = ini.get("Server", "ProtoShortFrames");
      server_ProtoSoundAck = ini.get("Server", "ProtoSoundAck");
      server_ProtoSpeakerInfo = ini.get("Server", "ProtoSpeakerInfo");
      server_ProtoCompressList = ini.get("Server", "ProtoCompressList");

      //Internet
      internet_ProxyType = ini.get("Internet", "ProxyType");
      internet_ProxyAddress = ini.get("Internet", "ProxyAddress");
      // The value read lands in internet_ProxyPort, but a later save writes the port from
      // ABLal.NTeDI().NTeDI_2() instead.
      internet_ProxyPort = ini.get("Internet", "ProxyPort", int.class);
      internet_CharsetName = ini.get("Internet", "CharsetName");
      internet_PreferIPv4 = ini.get("Internet", "PreferIPv4");
      
      //Message
      message_PrivateAutoResponse = ini.get("Message", "PrivateAutoResponse");
      
      //System
      system_WriteDir = ini.get("System", "WriteDir");
      system_CharsetName = ini.get("System", "CharsetName");
      system_PidFile = ini.get("System", "PidFile");
      // Replaces the LOG_FILE_NAME initializer with the file's LogFile value.
      system_LogFile = ini.get("System", "LogFile");
      system_LogControlSound = ini.get("System", "LogControlSound");
      system_LogExternalSound = ini.get("System", "LogExternalSound");
      system_LogClientList = ini.get("System", "LogClientList");
      system_LogCarrier = ini.get("System", "LogCarrier");
      system_LogTiming = ini.get("System", "LogTiming");
      system_LogBackupServerMode = ini.get("System", "LogBackupServerMode");
      system_LogCheckServer = ini.get("System", "LogCheckServer");
      system_LogDTMFTones = ini.get("System", "LogDTMFTones");
      system_LogDTMFCommands = ini.get("System", "LogDTMFCommands");
      system_LogClientListDelimiter = ini.get("System", "LogClientListDelimiter");
      system_GpioScheme = ini.get("System", "GpioScheme");
      system_BackupServersFileName = ini.get("System", "BackupServersFileName");
      system_DynamicPasswordFileName = ini.get("System", "DynamicPasswordFileName");
      system_LogPTT = ini.get("System", "LogPTT");
      system_LogExec = ini.get("System", "LogExec");
      system_LogRecorder = ini.get("System", "LogRecorder");
      
      //Sounds
      sounds_SoundsDir = ini.get("Sounds", "SoundsDir");
      sounds_SoundCourtesy = ini.get("Sounds", "SoundCourtesy");
      sounds_EnableCourtesy = ini.get("Sounds", "EnableCourtesy");
      sounds_SoundCourtesyEmptyNet = ini.get("Sounds", "SoundCourtesyEmptyNet");
      sounds_EnableCourtesyEmptyNet = ini.get("Sounds", "EnableCourtesyEmptyNet");
      sounds_SoundRoger = ini.get("Sounds", "SoundRoger");
      sounds_EnableRoger = ini.get("Sounds", "EnableRoger");
      sounds_SoundNoConnection = ini.get("Sounds", "SoundNoConnection");
      sounds_EnableNoConnection = ini.get("Sounds", "EnableNoConnection");
      sounds_SoundReject = ini.get("Sounds", "SoundReject");
      sounds_EnableReject = ini.get("Sounds", "EnableReject");
      sounds_SoundError = ini.get("Sounds", "SoundError");
      sounds_EnableError = ini.get("Sounds", "EnableError");
      sounds_SoundRadioBOT = ini.get("Sounds", "SoundRadioBOT");
      sounds_EnableRadioBOT = ini.get("Sounds", "EnableRadioBOT");
      sounds_SoundConnect = ini.get("Sounds", "SoundConnect");
      sounds_EnableConnect = ini.get("Sounds", "EnableConnect");
      sounds_ConnectSoundCfgEnabled = ini.get("Sounds", "ConnectSoundCfgEnabled");
      sounds_ConnectSoundCfgFileName = ini.get("Sounds", "ConnectSoundCfgFileName");
      sounds_ConnectSoundExtEnabled = ini.get("Sounds", "ConnectSoundExtEnabled");
      sounds_ConnectSoundExtScript = ini.get("Sounds", "ConnectSoundExtScript");
      sounds_ConnectSoundExtDir = ini.get("Sounds", "ConnectSoundExtDir");
      
      //Hours
      hours_Enabled = ini.get("Hours", "Enabled");
      hours_Dir = ini.get("Hours", "Dir");
      // Hours Interval and Correction are converted to ints here without a guard.
      hours_Interval = ini.get("Hours", "Interval", int.class);
      hours_Correction = ini.get("Hours", "Correction", int.class);
      hours_Debug = ini.get("Hours", "Debug");
      hours_ExtEnabled = ini.get("Hours", "ExtEnabled");
      hours_ExtScript = ini.get("Hours", "ExtScript");
      hours_ExtDir = ini.get("Hours", "ExtDir");
      hours_ExtTempDir = ini.get("Hours", "ExtTempDir");

      //Informer
      informer_Enabled = ini.get("Informer", "Enabled");
      informer_Dir = ini.get("Informer", "Dir");
      // All three Informer ints are unguarded conversions, unlike the server ports.
      informer_Interval = ini.get("Informer", "Interval", int.class);
      informer_Mode = ini.get("Informer", "Mode");
      informer_SilenceEnabled = ini.get("Informer", "SilenceEnabled");
      informer_SilenceInterval = ini.get("Informer", "SilenceInterval", int.class);
      informer_SilenceTime = ini.get("Informer", "SilenceTime", int.class);
      informer_ExtEnabled = ini.get("Informer", "ExtEnabled");
      informer_ExtScript = ini.get("Informer", "ExtScript");
      informer_ExtDir = ini.get("Informer", "ExtDir");
      informer_ExtTempDir = ini.get("Informer", "ExtTempDir");

      //Recorder
      recorder_Enabled = ini.get("Recorder", "Enabled");
      recorder_Dir = ini.get("Recorder", "Dir");
      recorder_Direction = ini.get("Recorder", "Direction");
      recorder_FileNameFormat = ini.get("Recorder", "FileNameFormat");
      recorder_SubdirMode = ini.get("Recorder", "SubdirMode");
      recorder_Script = ini.get("Recorder", "Script");
      // Read as text; no check is made that it is a number.
      recorder_MaxRecordTime = ini.get("Recorder", "MaxRecordTime");

      //JClnt
      jclnt_EnableMicAudioLevelDisplay = ini.get("JClnt", "EnableMicAudioLevelDisplay");
      jclnt_Language = ini.get("JClnt", "Language");
      jclnt_LCDDisplayScript = ini.get("JClnt", "LCDDisplayScript");
      jclnt_EnableLCDDisplayScript = ini.get("JClnt", "EnableLCDDisplayScript");
      jclnt_EnableAutoConnect = ini.get("JClnt", "EnableAutoConnect");
      jclnt_BeepOnArrivalOfTextmessage = ini.get("JClnt", "BeepOnArrivalOfTextmessage");
      // The key code, location and raw code are read as three separate ints and checked together
      // just below.
      jclnt_PTTKeyCode = ini.get("JClnt", "PTTKeyCode", int.class);
      jclnt_PTTKeyLocation = ini.get("JClnt", "PTTKeyLocation", int.class);
      jclnt_PTTKeyRawCode = ini.get("JClnt", "PTTKeyRawCode", int.class);
      // An all-zero triple is treated as unset and replaced by right Control. For example, 0/0/0
      // becomes 17/3/17, while 0/2/0 is kept as read because not all three are zero.
      if (jclnt_PTTKeyCode == 0 && jclnt_PTTKeyLocation == 0 && jclnt_PTTKeyRawCode == 0) {
        jclnt_PTTKeyCode = KeyEvent.VK_CONTROL;
        jclnt_PTTKeyLocation = KeyEvent.KEY_LOCATION_RIGHT;
        jclnt_PTTKeyRawCode = KeyEvent.VK_CONTROL;
      }
      jclnt_ServerAddrExt = ini.get("JClnt", "ServerAddrExt");
      jclnt_ServerPortExt = ini.get("JClnt", "ServerPortExt", int.class);
      jclnt_ServerAddrInt = ini.get("JClnt", "ServerAddrInt");
      jclnt_ServerPortInt = ini.get("JClnt", "ServerPortInt", int.class);
      jclnt_FRNMonitorVisibleMinutes = ini.get("JClnt", "FRNMonitorVisibleMinutes", int.class);
      // Zero becomes 3, so FRNMonitorVisibleMinutes=0 reads as 3. Any other value, negative ones
      // included, passes through unchanged.
      if (jclnt_FRNMonitorVisibleMinutes == 0) {
        jclnt_FRNMonitorVisibleMinutes = 3;
      }
      log.debug("readIniFile() done.");
    } catch (InvalidFileFormatException ex) {
      log.error(ex);
    } catch (IOException ex) {
      log.error(ex);
    }
  }

  /**
   * Rebuilds the whole file from memory instead of editing it. A new, empty model gets every key
   * put into it, then the file is overwritten. Keys and comments in the old file that are not put
   * here are lost. Many keys are written from literals rather than fields, so a save also resets
   * those keys to the literal values.
   */
  public final void writeIniFile() {
    log.debug("writeIniFile() ...");
    try {
      // No template copy happens here: Files.write below creates the file if it does not exist.
      File iniFile = new File(Client.waRIc + Client.YaNpr);
      Ini ini;
      // Uses the same prefix test on Client.inGic as readIniFile. The type chosen here does not
      // have to match the one that read the file.
      if (Client.inGic.startsWith("windows")) {
        ini = new Wini();
      } else {
        ini = new Ini();
      }
      // Keep these in step with readIniFile, so a written file parses back under the same rules.
      ini.getConfig().setStrictOperator(true);
      ini.getConfig().setGlobalSection(false);
      ini.getConfig().setHeaderComment(false);
      ini.getConfig().setComment(false);
      ini.getConfig().setInclude(false);
      ini.getConfig().setMultiOption(false);
      ini.getConfig().setMultiSection(false);
      ini.getConfig().setUnnamedSection(false);
      ini.getConfig().setTree(false);
      
      // Auth
      ini.put("Auth", "Callsign", auth_Callsign);
      ini.put("Auth", "OperatorName", auth_OperatorName);
      ini.put("Auth", "EMailAddress", auth_EmailAddress);
      ini.put("Auth", "City", auth_City);
      ini.put("Auth", "CityPart", auth_CityPart);
      ini.put("Auth", "Password", auth_Password);
      ini.put("Auth", "Country", auth_Country);
      ini.put("Auth", "Description", auth_Description);
      ini.put("Auth", "BandChannel", auth_BandChannel);
      ini.put("Auth", "ClientType", auth_ClientType);
      // The literal here means a different charset read earlier is not preserved.
      ini.put("Auth", "CharsetName", "WINDOWS-1252");
      
      //Audio
      ini.put("Audio", "InDevice", audio_InDevice);
      // Int values are handed to put as numbers and end up as their decimal text, which
      // readIniFile converts back with int.class.
      ini.put("Audio", "InSampleRate", audio_InSampleRate);
      ini.put("Audio", "InQuality", audio_InQuality);
      ini.put("Audio", "InFactor", audio_InFactor);
      ini.put("Audio", "InPreCapturedTime", audio_InPreCapturedTime);
      ini.put("Audio", "InAGCEnabled", audio_InAGCEnabled);
      ini.put("Audio", "InAGCLevel", audio_InAGCLevel);
      ini.put("Audio", "InAGCMaxGain", audio_InAGCMaxGain);
      ini.put("Audio", "InHPFEnabled", audio_InHPFEnabled);
      ini.put("Audio", "InHPFOrder", audio_InHPFOrder);
      // Saved as the literal "no", not from audio_InHPFDouble; OutHPFDouble below is handled the
      // same way.
      ini.put("Audio", "InHPFDouble", "no");
      ini.put("Audio", "InDTMFEnabled", audio_InDTMFEnabled);
      ini.put("Audio", "OutDevice", audio_OutDevice);
      ini.put("Audio", "OutSampleRate", audio_OutSampleRate);
      ini.put("Audio", "OutQuality", audio_OutQuality);
      ini.put("Audio", "OutFactor", audio_OutFactor);
      ini.put("Audio", "OutAGCEnabled", audio_OutAGCEnabled);
      ini.put("Audio", "OutAGCLevel", audio_OutAGCLevel);
      ini.put("Audio", "OutAGCMaxGain", audio_OutAGCMaxGain);
      ini.put("Audio", "OutHPFEnabled", audio_OutHPFEnabled);
      ini.put("Audio", "OutHPFOrder", audio_OutHPFOrder);
      ini.put("Audio", "OutHPFDouble", "no");
      ini.put("Audio", "OutDelayConst", audio_OutDelayConst);
      // GsmPassMode is saved from its field, so the value read earlier is written back as it was.
      ini.put("Audio", "GsmPassMode", audio_GsmPassMode);
      
      //Radio
      ini.put("Radio", "PTT", radio_PTT);
      ini.put("Radio", "COS", radio_COS);
      // LIGHT and STATIC are always cleared on save, whatever radio_LIGHT and radio_STATIC hold.
      ini.put("Radio", "LIGHT", "");
      ini.put("Radio", "STATIC", "");
      ini.put("Radio", "CTCSSWakeTime", radio_CTCSSWakeTime);
      ini.put("Radio", "CarrierCatchTime", radio_CarrierCatchTime);
      ini.put("Radio", "CarrierLostTime", radio_CarrierLostTime);
      ini.put("Radio", "SquelchSettlingTime", radio_SquelchSettlingTime);
      ini.put("Radio", "CourtesyDelay", radio_CourtesyDelay);
      ini.put("Radio", "SquelchSettlingTimeIn", radio_SquelchSettlingTimeIn);
      // The file keys stay DtmfTimeout and DtmfCommands, matching the names readIniFile looks up.
      ini.put("Radio", "DtmfTimeout", radio_DTMFTimeout);
      ini.put("Radio", "DtmfCommands", radio_DTMFCommands);
      
      //Manager
      ini.put("Manager", "ManagerAddress", manager_ManagerAddress);
      // Fixed values: a port or DynamicPasswordMode changed in the file is reset to 10025 and
      // "YES".
      ini.put("Manager", "ManagerPort", 10025);
      ini.put("Manager", "DynamicPasswordMode", "YES");
      
      //Server
      ini.put("Server", "ServerReconnectCount", 3);
      ini.put("Server", "ServerReconnectInterval", 2000);
      ini.put("Server", "ServerAddress", server_ServerAddress);
      // Saved from the field, which is 0 after a failed or absent ServerPort read.
      ini.put("Server", "ServerPort", server_ServerPort);
      ini.put("Server", "PretendAsVersion", "2014003");
      ini.put("Server", "CharsetName", "WINDOWS-1252");
      ini.put("Server", "VisibleStatus", server_VisibleStatus);
      ini.put("Server", "Network", server_Network);
      ini.put("Server", "BackupServerMode", "yes");
      ini.put("Server", "ForcedBackupServerAddress", "");
      ini.put("Server", "ForcedBackupServerPort", 0);
      ini.put("Server", "ForcedBackupServerNetwork", "");
      ini.put("Server", "InvalidStaticPasswordScript", "");
      ini.put("Server", "RxTxHookScript", "");
      ini.put("Server", "ProtoListFormat", "FRN");
      ini.put("Server", "ProtoUnicode", "no");
      // ProtoShortFrames is the only Proto* key written from memory; the keys around it are fixed.
      ini.put("Server", "ProtoShortFrames", server_ProtoShortFrames);
      ini.put("Server", "ProtoSoundAck", "no");
      ini.put("Server", "ProtoSpeakerInfo", "no");
      ini.put("Server", "ProtoCompressList", "no");

      //Internet
      ini.put("Internet", "ProxyType", "SOCKS4");
      ini.put("Internet", "ProxyAddress", "localhost");
      // The proxy port comes from ABLal.NTeDI().NTeDI_2() at save time, not from
      // internet_ProxyPort.
      ini.put("Internet", "ProxyPort", ABLal.NTeDI().NTeDI_2());
      ini.put("Internet", "CharsetName", "WINDOWS-1252");
      // Written only when Client.inGic does not start with "windows"; on Windows the rewritten
      // file contains no PreferIPv4 key.
      if (!Client.inGic.startsWith("windows")) {
        ini.put("Internet", "PreferIPv4", "yes");
      } // non Windows only
      
      // Message
      ini.put("Message", "PrivateAutoResponse", "");
      
      //System
      ini.put("System", "WriteDir", "");
      // The charset follows the platform test, "WINDOWS-1252" on Windows and "UTF-8" elsewhere.
      // system_CharsetName is not used here.
      if (Client.inGic.startsWith("windows")) {
        ini.put("System", "CharsetName", "WINDOWS-1252");
      } else {
        ini.put("System", "CharsetName", "UTF-8");
      }
      ini.put("System", "PidFile", "");
      // A LogFile value that differs from LOG_FILE_NAME is replaced in the file on every save.
      ini.put("System", "LogFile", LOG_FILE_NAME);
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
      // Like PreferIPv4, GpioScheme is dropped from the file on Windows because the whole file is
      // rewritten.
      if (!Client.inGic.startsWith("windows")) {
        ini.put("System", "GpioScheme", "LINUX");
      } // non Windows only
      // Both data-file names are reset to the suffix-dependent constants.
      ini.put("System", "BackupServersFileName", BACKUP_SERVERS_FILE_NAME);
      ini.put("System", "DynamicPasswordFileName", DYNAMIC_PASSWORD_FILE_NAME);
      ini.put("System", "LogPTT", "yes");
      ini.put("System", "LogExec", "no");
      ini.put("System", "LogRecorder", "yes");
      
      //Sounds
      ini.put("Sounds", "SoundsDir", sounds_SoundsDir);
      ini.put("Sounds", "SoundCourtesy", sounds_SoundCourtesy);
      ini.put("Sounds", "EnableCourtesy", sounds_EnableCourtesy);
      ini.put("Sounds", "SoundCourtesyEmptyNet", sounds_SoundCourtesyEmptyNet);
      ini.put("Sounds", "EnableCourtesyEmptyNet", sounds_EnableCourtesyEmptyNet);
      ini.put("Sounds", "SoundRoger", sounds_SoundRoger);
      ini.put("Sounds", "EnableRoger", sounds_EnableRoger);
      ini.put("Sounds", "SoundNoConnection", sounds_SoundNoConnection);
      ini.put("Sounds", "EnableNoConnection", sounds_EnableNoConnection);
      ini.put("Sounds", "SoundReject", sounds_SoundReject);
      ini.put("Sounds", "EnableReject", sounds_EnableReject);
      ini.put("Sounds", "SoundError", sounds_SoundError);
      ini.put("Sounds", "EnableError", sounds_EnableError);
      ini.put("Sounds", "SoundRadioBOT", sounds_SoundRadioBOT);
      ini.put("Sounds", "EnableRadioBOT", sounds_EnableRadioBOT);
      ini.put("Sounds", "SoundConnect", sounds_SoundConnect);
      ini.put("Sounds", "EnableConnect", sounds_EnableConnect);
      ini.put("Sounds", "ConnectSoundCfgEnabled", sounds_ConnectSoundCfgEnabled);
      // Saved from the field, so a custom connect-sound config name survives a save, unlike the
      // data-file names above.
      ini.put("Sounds", "ConnectSoundCfgFileName", sounds_ConnectSoundCfgFileName);
      // The three Ext keys are reset to "no" and empty strings.
      ini.put("Sounds", "ConnectSoundExtEnabled", "no");
      ini.put("Sounds", "ConnectSoundExtScript", "");
      ini.put("Sounds", "ConnectSoundExtDir", "");

      //Hours
      ini.put("Hours", "Enabled", hours_Enabled);
      ini.put("Hours", "Dir", hours_Dir);
      // Hours Interval and Correction are written as 60 and 0, whatever the file held before.
      ini.put("Hours", "Interval", 60);
      ini.put("Hours", "Correction", 0);
      ini.put("Hours", "Debug", "no");
      ini.put("Hours", "ExtEnabled", "no");
      ini.put("Hours", "ExtScript", "");
      ini.put("Hours", "ExtDir", "");
      ini.put("Hours", "ExtTempDir", "");

      //Informer
      ini.put("Informer", "Enabled", informer_Enabled);
      ini.put("Informer", "Dir", informer_Dir);
      ini.put("Informer", "Interval", informer_Interval);
      // Mode is always "SEQ"; the Ext keys below are cleared.
      ini.put("Informer", "Mode", "SEQ");
      ini.put("Informer", "SilenceEnabled", informer_SilenceEnabled);
      ini.put("Informer", "SilenceInterval", informer_SilenceInterval);
      ini.put("Informer", "SilenceTime", informer_SilenceTime);
      ini.put("Informer", "ExtEnabled", "no");
      ini.put("Informer", "ExtScript", "");
      ini.put("Informer", "ExtDir", "");
      ini.put("Informer", "ExtTempDir", "");
      
      //Recorder
      ini.put("Recorder", "Enabled", recorder_Enabled);
      ini.put("Recorder", "Dir", recorder_Dir);
      ini.put("Recorder", "Direction", "both");
      ini.put("Recorder", "FileNameFormat", "long");
      ini.put("Recorder", "SubdirMode", "ymd");
      ini.put("Recorder", "Script", "");
      ini.put("Recorder", "MaxRecordTime", "3600");

      //JClnt
      ini.put("JClnt", "EnableMicAudioLevelDisplay", jclnt_EnableMicAudioLevelDisplay);
      ini.put("JClnt", "Language", jclnt_Language);
      ini.put("JClnt", "LCDDisplayScript", jclnt_LCDDisplayScript);
      ini.put("JClnt", "EnableLCDDisplayScript", jclnt_EnableLCDDisplayScript);
      ini.put("JClnt", "EnableAutoConnect", jclnt_EnableAutoConnect);
      ini.put("JClnt", "BeepOnArrivalOfTextmessage", jclnt_BeepOnArrivalOfTextmessage);
      // The PTT key triple is saved as three ints. An all-zero triple saved here reads back as
      // right Control.
      ini.put("JClnt", "PTTKeyCode", jclnt_PTTKeyCode);
      ini.put("JClnt", "PTTKeyLocation", jclnt_PTTKeyLocation);
      ini.put("JClnt", "PTTKeyRawCode", jclnt_PTTKeyRawCode);
      ini.put("JClnt", "ServerAddrExt", jclnt_ServerAddrExt);
      ini.put("JClnt", "ServerPortExt", jclnt_ServerPortExt);
      ini.put("JClnt", "ServerAddrInt", jclnt_ServerAddrInt);
      ini.put("JClnt", "ServerPortInt", jclnt_ServerPortInt);
      // Saved as held in memory; a 0 set through the setter becomes 3 on the next read.
      ini.put("JClnt", "FRNMonitorVisibleMinutes", jclnt_FRNMonitorVisibleMinutes);

      log.debug("writeIniFile().store() ...");
      // The model is serialized into a memory buffer first and the file is touched only after
      // store returns. A failure during store leaves the old file in place. Files.write then
      // creates or truncates the file and writes every byte.
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      ini.store(os);
      Files.write(iniFile.toPath(), os.toByteArray());
      log.debug("writeIniFile().store() done.");
      log.debug("writeIniFile() done.");
    } catch (InvalidFileFormatException ex) {
      log.error(ex);
    } catch (IOException ex) {
      log.error(ex);
    }
  }

  /**
   * From here on, each accessor reads or assigns one field. Setters change memory only; the value
   * reaches the file on the next writeIniFile, because every field with a setter is saved from
   * that field, except backupServerName, backupServerPort and myId.
   */
  public final String getAuthCallsign() {
    return auth_Callsign;
  }

  /**
   * No check is made on the value, so an empty or null callsign is stored as given and written by
   * the next save.
   */
  public final void setAuthCallsign(String auth_Callsign) {
    this.auth_Callsign = auth_Callsign;
  }

  public final String getAuthOperatorName() {
    return auth_OperatorName;
  }

  public final void setAuthOperatorName(String auth_OperatorName) {
    this.auth_OperatorName = auth_OperatorName;
  }

  public final String getAuthEmailAddress() {
    return auth_EmailAddress;
  }

  public final void setAuthEmailAddress(String auth_EmailAddress) {
    this.auth_EmailAddress = auth_EmailAddress;
  }

  public final String getAuthCity() {
    return auth_City;
  }

  public final void setAuthCity(String auth_City) {
    this.auth_City = auth_City;
  }

  public final String getAuthCityPart() {
    return auth_CityPart;
  }

  public final void setAuthCityPart(String auth_CityPart) {
    this.auth_CityPart = auth_CityPart;
  }

  /**
   * Returns the value as read from Auth Password or as last set. writeIniFile stores it unchanged
   * under the same key.
   */
  public final String getAuthPassword() {
    return auth_Password;
  }

  public final void setAuthPassword(String auth_Password) {
    this.auth_Password = auth_Password;
  }

  public final String getAuthCountry() {
    return auth_Country;
  }

  public final void setAuthCountry(String auth_Country) {
    this.auth_Country = auth_Country;
  }

  public final String getAuthDescription() {
    return auth_Description;
  }

  public final void setAuthDescription(String auth_Description) {
    this.auth_Description = auth_Description;
  }

  public final String getAuthBandChannel() {
    return auth_BandChannel;
  }

  public final void setAuthBandChannel(String auth_BandChannel) {
    this.auth_BandChannel = auth_BandChannel;
  }

  public final String getAuthClientType() {
    return auth_ClientType;
  }

  public final void setAuthClientType(String auth_ClientType) {
    this.auth_ClientType = auth_ClientType;
  }
  
  /**
   * Audio accessors cover every audio field except the two HPFDouble flags and GsmPassMode.
   */
  public final String getAudioInDevice() {
    return audio_InDevice;
  }
  
  public final void setAudioInDevice(String audio_InDevice) {
    this.audio_InDevice = audio_InDevice;
  }
  
  /**
   * 44100 until a read replaces it. The setter accepts any int without a range check.
   */
  public final int getAudioInSampleRate() {
    return audio_InSampleRate;
  }

  public final void setAudioInSampleRate(int audio_InSampleRate) {
    this.audio_InSampleRate = audio_InSampleRate;
  }

  public final String getAudioInQuality() {
    return audio_InQuality;
  }

  public final void setAudioInQuality(String audio_InQuality) {
    this.audio_InQuality = audio_InQuality;
  }

  public final int getAudioInFactor() {
    return audio_InFactor;
  }

  public final void setAudioInFactor(int audio_InFactor) {
    this.audio_InFactor = audio_InFactor;
  }

  public final int getAudioInPreCapturedTime() {
    return audio_InPreCapturedTime;
  }

  public final void setAudioInPreCapturedTime(int audio_InPreCapturedTime) {
    this.audio_InPreCapturedTime = audio_InPreCapturedTime;
  }

  /**
   * The switch comes back as the exact text, for example "no" by default, so callers must compare
   * strings.
   */
  public final String getAudioInAgcEnabled() {
    return audio_InAGCEnabled;
  }

  public final void setAudioInAgcEnabled(String audio_InAgcEnabled) {
    this.audio_InAGCEnabled = audio_InAgcEnabled;
  }

  public final int getAudioInAgcLevel() {
    return audio_InAGCLevel;
  }

  public final void setAudioInAgcLevel(int audio_InAgcLevel) {
    this.audio_InAGCLevel = audio_InAgcLevel;
  }

  public final int getAudioInAgcMaxGain() {
    return audio_InAGCMaxGain;
  }

  public final void setAudioInAgcMaxGain(int audio_InAgcMaxGain) {
    this.audio_InAGCMaxGain = audio_InAgcMaxGain;
  }

  public final String getAudioInHpfEnabled() {
    return audio_InHPFEnabled;
  }

  public final void setAudioInHpfEnabled(String audio_InHpfEnabled) {
    this.audio_InHPFEnabled = audio_InHpfEnabled;
  }

  /**
   * Starts at 5 for both input and output filters and is saved from the field.
   */
  public final int getAudioInHpfOrder() {
    return audio_InHPFOrder;
  }

  public final void setAudioInHpfOrder(int audio_InHpfOrder) {
    this.audio_InHPFOrder = audio_InHpfOrder;
  }

  public final String getAudioInDtmfEnabled() {
    return audio_InDTMFEnabled;
  }

  public final void setAudioInDtmfEnabled(String audio_InDtmfEnabled) {
    this.audio_InDTMFEnabled = audio_InDtmfEnabled;
  }

  public final String getAudioOutDevice() {
    return audio_OutDevice;
  }

  public final void setAudioOutDevice(String audio_OutDevice) {
    this.audio_OutDevice = audio_OutDevice;
  }

  /**
   * The output side has its own rate, quality and factor, independent of the input values.
   */
  public final int getAudioOutSampleRate() {
    return audio_OutSampleRate;
  }

  public final void setAudioOutSampleRate(int audio_OutSampleRate) {
    this.audio_OutSampleRate = audio_OutSampleRate;
  }

  public final String getAudioOutQuality() {
    return audio_OutQuality;
  }

  public final void setAudioOutQuality(String audio_OutQuality) {
    this.audio_OutQuality = audio_OutQuality;
  }

  public final int getAudioOutFactor() {
    return audio_OutFactor;
  }

  public final void setAudioOutFactor(int audio_OutFactor) {
    this.audio_OutFactor = audio_OutFactor;
  }

  public final String getAudioOutAgcEnabled() {
    return audio_OutAGCEnabled;
  }

  public final void setAudioOutAgcEnabled(String audio_OutAgcEnabled) {
    this.audio_OutAGCEnabled = audio_OutAgcEnabled;
  }

  public final int getAudioOutAgcLevel() {
    return audio_OutAGCLevel;
  }

  public final void setAudioOutAgcLevel(int audio_OutAgcLevel) {
    this.audio_OutAGCLevel = audio_OutAgcLevel;
  }

  public final int getAudioOutAgcMaxGain() {
    return audio_OutAGCMaxGain;
  }

  public final void setAudioOutAgcMaxGain(int audio_OutAgcMaxGain) {
    this.audio_OutAGCMaxGain = audio_OutAgcMaxGain;
  }

  public final String getAudioOutHpfEnabled() {
    return audio_OutHPFEnabled;
  }

  public final void setAudioOutHpfEnabled(String audio_OutHpfEnabled) {
    this.audio_OutHPFEnabled = audio_OutHpfEnabled;
  }

  public final int getAudioOutHpfOrder() {
    return audio_OutHPFOrder;
  }

  public final void setAudioOutHpfOrder(int audio_OutHpfOrder) {
    this.audio_OutHPFOrder = audio_OutHpfOrder;
  }

  /**
   * Radio accessors: the two control strings PTT and COS, then the timing ints.
   */
  public final String getRadioPtt() {
    return radio_PTT;
  }

  public final void setRadioPtt(String radio_PTT) {
    this.radio_PTT = radio_PTT;
  }

  /**
   * Returns FILE_PREFIX until readIniFile or setRadioCos replaces it.
   */
  public final String getRadioCos() {
    return radio_COS;
  }

  public final void setRadioCos(String radio_COS) {
    this.radio_COS = radio_COS;
  }

  public final int getRadioCtcssWakeTime() {
    return radio_CTCSSWakeTime;
  }

  public final void setRadioCtcssWakeTime(int radio_CtcssWakeTime) {
    this.radio_CTCSSWakeTime = radio_CtcssWakeTime;
  }

  public final int getRadioCarrierCatchTime() {
    return radio_CarrierCatchTime;
  }

  public final void setRadioCarrierCatchTime(int radio_CarrierCatchTime) {
    this.radio_CarrierCatchTime = radio_CarrierCatchTime;
  }

  /**
   * 150 by default; every radio timing value round-trips through readIniFile and writeIniFile.
   */
  public final int getRadioCarrierLostTime() {
    return radio_CarrierLostTime;
  }

  public final void setRadioCarrierLostTime(int radio_CarrierLostTime) {
    this.radio_CarrierLostTime = radio_CarrierLostTime;
  }

  public final int getRadioSquelchSettlingTime() {
    return radio_SquelchSettlingTime;
  }

  public final void setRadioSquelchSettlingTime(int radio_SquelchSettlingTime) {
    this.radio_SquelchSettlingTime = radio_SquelchSettlingTime;
  }

  public final int getRadioSquelchSettlingTimeIn() {
    return radio_SquelchSettlingTimeIn;
  }

  public final void setRadioSquelchSettlingTimeIn(int radio_SquelchSettlingTimeIn) {
    this.radio_SquelchSettlingTimeIn = radio_SquelchSettlingTimeIn;
  }

  /**
   * Backed by the file key DtmfTimeout, default 15.
   */
  public final int getRadioDtmfTimeout() {
    return radio_DTMFTimeout;
  }

  public final void setRadioDtmfTimeout(int radio_DtmfTimeout) {
    this.radio_DTMFTimeout = radio_DtmfTimeout;
  }

  public final String getRadioDtmfCommands() {
    return radio_DTMFCommands;
  }

  public final void setRadioDtmfCommands(String radio_DtmfCommands) {
    this.radio_DTMFCommands = radio_DtmfCommands;
  }

  /**
   * Address changes made here persist, unlike the manager port, which has only a getter.
   */
  public final String getManagerAddress() {
    return manager_ManagerAddress;
  }

  public final void setManagerAddress(String manager_ManagerAddress) {
    this.manager_ManagerAddress = manager_ManagerAddress;
  }

  /**
   * Returns the value read last, or 10025 before any read. Whatever this returns, writeIniFile
   * stores 10025.
   */
  public final int getManagerPort() {
    return manager_ManagerPort;
  }

  /**
   * "localhost" until a read replaces it.
   */
  public final String getServerAddress() {
    return server_ServerAddress;
  }

  public final void setServerAddress(String server_ServerAddress) {
    this.server_ServerAddress = server_ServerAddress;
  }

  /**
   * 0 when the last read found no convertible ServerPort, and also before any read.
   */
  public final int getServerPort() {
    return server_ServerPort;
  }

  public final void setServerPort(int server_ServerPort) {
    this.server_ServerPort = server_ServerPort;
  }

  /**
   * Starts as "AV" and is saved from the field.
   */
  public final String getServerVisibleStatus() {
    return server_VisibleStatus;
  }

  public final void setServerVisibleStatus(String server_VisibleStatus) {
    this.server_VisibleStatus = server_VisibleStatus;
  }

  public final String getServerNetwork() {
    return server_Network;
  }

  public final void setServerNetwork(String server_Network) {
    this.server_Network = server_Network;
  }

  /**
   * Sounds accessors, each working on one name or one Enable switch.
   */
  public final String getSoundsSoundsDir() {
    return sounds_SoundsDir;
  }

  public final void setSoundsSoundsDir(String sounds_SoundsDir) {
    this.sounds_SoundsDir = sounds_SoundsDir;
  }

  public final String getSoundsSoundCourtesy() {
    return sounds_SoundCourtesy;
  }

  public final void setSoundsSoundCourtesy(String sounds_SoundCourtesy) {
    this.sounds_SoundCourtesy = sounds_SoundCourtesy;
  }

  /**
   * Enable switches are text values such as "no", the default, compared by callers as strings.
   */
  public final String getSoundsEnableCourtesy() {
    return sounds_EnableCourtesy;
  }

  public final void setSoundsEnableCourtesy(String sounds_EnableCourtesy) {
    this.sounds_EnableCourtesy = sounds_EnableCourtesy;
  }

  public final String getSoundsSoundCourtesyEmptyNet() {
    return sounds_SoundCourtesyEmptyNet;
  }

  public final void setSoundsSoundCourtesyEmptyNet(String sounds_SoundCourtesyEmptyNet) {
    this.sounds_SoundCourtesyEmptyNet = sounds_SoundCourtesyEmptyNet;
  }

  public final String getSoundsEnableCourtesyEmptyNet() {
    return sounds_EnableCourtesyEmptyNet;
  }

  public final void setSoundsEnableCourtesyEmptyNet(String sounds_EnableCourtesyEmptyNet) {
    this.sounds_EnableCourtesyEmptyNet = sounds_EnableCourtesyEmptyNet;
  }

  public final String getSoundsSoundRoger() {
    return sounds_SoundRoger;
  }

  public final void setSoundsSoundRoger(String sounds_SoundRoger) {
    this.sounds_SoundRoger = sounds_SoundRoger;
  }

  public final String getSoundsEnableRoger() {
    return sounds_EnableRoger;
  }

  public final void setSoundsEnableRoger(String sounds_EnableRoger) {
    this.sounds_EnableRoger = sounds_EnableRoger;
  }

  public final String getSoundsSoundNoConnection() {
    return sounds_SoundNoConnection;
  }

  public final void setSoundsSoundNoConnection(String sounds_SoundNoConnection) {
    this.sounds_SoundNoConnection = sounds_SoundNoConnection;
  }

  public final String getSoundsEnableNoConnection() {
    return sounds_EnableNoConnection;
  }

  public final void setSoundsEnableNoConnection(String sounds_EnableNoConnection) {
    this.sounds_EnableNoConnection = sounds_EnableNoConnection;
  }

  public final String getSoundsSoundReject() {
    return sounds_SoundReject;
  }

  public final void setSoundsSoundReject(String sounds_SoundReject) {
    this.sounds_SoundReject = sounds_SoundReject;
  }

  public final String getSoundsEnableReject() {
    return sounds_EnableReject;
  }

  public final void setSoundsEnableReject(String sounds_EnableReject) {
    this.sounds_EnableReject = sounds_EnableReject;
  }

  public final String getSoundsSoundError() {
    return sounds_SoundError;
  }

  public final void setSoundsSoundError(String sounds_SoundError) {
    this.sounds_SoundError = sounds_SoundError;
  }

  public final String getSoundsEnableError() {
    return sounds_EnableError;
  }

  public final void setSoundsEnableError(String sounds_EnableError) {
    this.sounds_EnableError = sounds_EnableError;
  }

  public final String getSoundsSoundRadioBot() {
    return sounds_SoundRadioBOT;
  }

  public final void setSoundsSoundRadioBot(String sounds_SoundRadioBot) {
    this.sounds_SoundRadioBOT = sounds_SoundRadioBot;
  }

  public final String getSoundsEnableRadioBot() {
    return sounds_EnableRadioBOT;
  }

  public final void setSoundsEnableRadioBot(String sounds_EnableRadioBot) {
    this.sounds_EnableRadioBOT = sounds_EnableRadioBot;
  }

  /**
   * Hours Enabled and Dir are the only hours values with accessors, matching the two that
   * writeIniFile saves from fields.
   */
  public final String getHoursEnabled() {
    return hours_Enabled;
  }

  public final void setHoursEnabled(String hours_Enabled) {
    this.hours_Enabled = hours_Enabled;
  }

  public final String getHoursDir() {
    return hours_Dir;
  }

  public final void setHoursDir(String hours_Dir) {
    this.hours_Dir = hours_Dir;
  }

  /**
   * Informer accessors cover exactly the six informer values that writeIniFile saves from fields.
   */
  public final String getInformerEnabled() {
    return informer_Enabled;
  }

  public final void setInformerEnabled(String informer_Enabled) {
    this.informer_Enabled = informer_Enabled;
  }

  public final String getInformerDir() {
    return informer_Dir;
  }

  public final void setInformerDir(String informer_Dir) {
    this.informer_Dir = informer_Dir;
  }
  
  /**
   * Informer interval, 900 by default, is saved from the field.
   */
  public final int getInformerInterval() {
    return informer_Interval;
  }

  public final void setInformerInterval(int informer_Interval) {
    this.informer_Interval = informer_Interval;
  }

  public final String getInformerSilenceEnabled() {
    return informer_SilenceEnabled;
  }

  public final void setInformerSilenceEnabled(String informer_SilenceEnabled) {
    this.informer_SilenceEnabled = informer_SilenceEnabled;
  }

  public final int getInformerSilenceInterval() {
    return informer_SilenceInterval;
  }

  public final void setInformerSilenceInterval(int informer_SilenceInterval) {
    this.informer_SilenceInterval = informer_SilenceInterval;
  }

  public final int getInformerSilenceTime() {
    return informer_SilenceTime;
  }

  public final void setInformerSilenceTime(int informer_SilenceTime) {
    this.informer_SilenceTime = informer_SilenceTime;
  }

  /**
   * Recorder Enabled and Dir are the only recorder settings with accessors.
   */
  public final String getRecorderEnabled() {
    return recorder_Enabled;
  }

  public final void setRecorderEnabled(String recorder_Enabled) {
    this.recorder_Enabled = recorder_Enabled;
  }

  public final String getRecorderDir() {
    return recorder_Dir;
  }

  public final void setRecorderDir(String recorder_Dir) {
    this.recorder_Dir = recorder_Dir;
  }

  /**
   * In memory only: never saved, and no getter exists in this class.
   */
  public final void setBackupServerName(String backupServerName) {
    this.backupServerName = backupServerName;
  }

  /**
   * Also memory-only; it does not appear in toString either.
   */
  public final void setBackupServerPort(int backupServerPort) {
    this.backupServerPort = backupServerPort;
  }

  /**
   * Shown by toString under the label _myID and nowhere saved.
   */
  public final void setMyId(String myId) {
    this.myId = myId;
  }

  /**
   * 0 by default; saved under Audio OutDelayConst.
   */
  public final int getAudioOutDelayConst() {
    return audio_OutDelayConst;
  }

  public final void setAudioOutDelayConst(int audio_OutDelayConst) {
    this.audio_OutDelayConst = audio_OutDelayConst;
  }

  /**
   * 0 by default; saved under Radio CourtesyDelay.
   */
  public final int getRadioCourtesyDelay() {
    return radio_CourtesyDelay;
  }

  public final void setRadioCourtesyDelay(int radio_CourtesyDelay) {
    this.radio_CourtesyDelay = radio_CourtesyDelay;
  }

  /**
   * Defaults to "yes", and is the only protocol switch whose changes survive a save.
   */
  public final String getServerProtoShortFrames() {
    return server_ProtoShortFrames;
  }

  public final void setServerProtoShortFrames(String server_ProtoShortFrames) {
    this.server_ProtoShortFrames = server_ProtoShortFrames;
  }

  public final String getSoundsSoundConnect() {
    return sounds_SoundConnect;
  }

  public final void setSoundsSoundConnect(String sounds_SoundConnect) {
    this.sounds_SoundConnect = sounds_SoundConnect;
  }

  public final String getSoundsEnableConnect() {
    return sounds_EnableConnect;
  }

  public final void setSoundsEnableConnect(String sounds_EnableConnect) {
    this.sounds_EnableConnect = sounds_EnableConnect;
  }

  public final String getSoundsConnectSoundCfgEnabled() {
    return sounds_ConnectSoundCfgEnabled;
  }

  public final void setSoundsConnectSoundCfgEnabled(String sounds_ConnectSoundCfgEnabled) {
    this.sounds_ConnectSoundCfgEnabled = sounds_ConnectSoundCfgEnabled;
  }

  /**
   * Holds the connect-sound config name, initially CONNECT_SOUNDS_FILE_NAME.
   */
  public final String getSoundsConnectSoundCfgFileName() {
    return sounds_ConnectSoundCfgFileName;
  }

  public final void setSoundsConnectSoundCfgFileName(String sounds_ConnectSoundCfgFileName) {
    this.sounds_ConnectSoundCfgFileName = sounds_ConnectSoundCfgFileName;
  }

  /**
   * JClnt accessors; all of these values round-trip through the file.
   */
  public final String getJclntEnableMicAudioLevelDisplay() {
    return jclnt_EnableMicAudioLevelDisplay;
  }

  public final void setJclntEnableMicAudioLevelDisplay(String jclnt_EnableMicAudioLevelDisplay) {
    this.jclnt_EnableMicAudioLevelDisplay = jclnt_EnableMicAudioLevelDisplay;
  }

  public final String getJclntLanguage() {
    return jclnt_Language;
  }

  public final void setJclntLanguage(String jclnt_Language) {
    this.jclnt_Language = jclnt_Language;
  }

  public final String getJclntLcdDisplayScript() {
    return jclnt_LCDDisplayScript;
  }

  public final void setJclntLcdDisplayScript(String jclnt_LCDDisplayScript) {
    this.jclnt_LCDDisplayScript = jclnt_LCDDisplayScript;
  }

  public final String getJclntEnableAutoConnect() {
    return jclnt_EnableAutoConnect;
  }

  public final void setJclntEnableAutoConnect(String jclnt_EnableAutoConnect) {
    this.jclnt_EnableAutoConnect = jclnt_EnableAutoConnect;
  }
  
  public final String getJclntBeepOnArrivalOfTextmessage() {
    return jclnt_BeepOnArrivalOfTextmessage;
  }

  public final void setJclntBeepOnArrivalOfTextmessage(String jclnt_BeepOnArrivalOfTextmessage) {
    this.jclnt_BeepOnArrivalOfTextmessage = jclnt_BeepOnArrivalOfTextmessage;
  }

  public final String getJclntEnableLcdDisplayScript() {
    return jclnt_EnableLCDDisplayScript;
  }

  public final void setJclntEnableLcdDisplayScript(String jclnt_EnableLCDDisplayScript) {
    this.jclnt_EnableLCDDisplayScript = jclnt_EnableLCDDisplayScript;
  }

  /**
   * 17 (VK_CONTROL) by default, and again after a read that finds all three PTT values zero.
   */
  public final int getJclntPttKeyCode() {
    return jclnt_PTTKeyCode;
  }

  public final void setJclntPttKeyCode(int jclnt_PTTKeyCode) {
    this.jclnt_PTTKeyCode = jclnt_PTTKeyCode;
  }

  /**
   * 3 (KEY_LOCATION_RIGHT) by default, and likewise after an all-zero read.
   */
  public final int getJclntPttKeyLocation() {
    return jclnt_PTTKeyLocation;
  }

  public final void setJclntPttKeyLocation(int jclnt_PTTKeyLocation) {
    this.jclnt_PTTKeyLocation = jclnt_PTTKeyLocation;
  }

  public final String getJclntServerAddrExt() {
    return jclnt_ServerAddrExt;
  }

  public final void setJclntServerAddrExt(String jclnt_ServerAddrExt) {
    this.jclnt_ServerAddrExt = jclnt_ServerAddrExt;
  }

  /**
   * Both the external and internal ports are plain ints with no fallback on read.
   */
  public final int getJclntServerPortExt() {
    return jclnt_ServerPortExt;
  }

  public final void setJclntServerPortExt(int jclnt_ServerPortExt) {
    this.jclnt_ServerPortExt = jclnt_ServerPortExt;
  }

  public final String getJclntServerAddrInt() {
    return jclnt_ServerAddrInt;
  }

  public final void setJclntServerAddrInt(String jclnt_ServerAddrInt) {
    this.jclnt_ServerAddrInt = jclnt_ServerAddrInt;
  }

  public final int getJclntServerPortInt() {
    return jclnt_ServerPortInt;
  }

  public final void setJclntServerPortInt(int jclnt_ServerPortInt) {
    this.jclnt_ServerPortInt = jclnt_ServerPortInt;
  }

  /**
   * Starts equal to the key code and belongs to the same all-zero check.
   */
  public final int getJclntPttKeyRawCode() {
    return jclnt_PTTKeyRawCode;
  }

  public final void setJclntPttKeyRawCode(int jclnt_PTTKeyRawCode) {
    this.jclnt_PTTKeyRawCode = jclnt_PTTKeyRawCode;
  }

  /**
   * Never 0 right after a read, since readIniFile turns 0 into 3; the setter, though, accepts 0.
   */
  public final int getJclntFrnMonitorVisibleMinutes() {
    return jclnt_FRNMonitorVisibleMinutes;
  }

  public final void setJclntFrnMonitorVisibleMinutes(int jclnt_FRNMonitorVisibleMinutes) {
    this.jclnt_FRNMonitorVisibleMinutes = jclnt_FRNMonitorVisibleMinutes;
  }
  
  /**
   * Lists fields in declaration order as name=value pairs inside "IniFile [" and "]". Labels use
   * the field names, except that myId appears as _myID. backupServerName and backupServerPort are
   * left out.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("IniFile [");
    builder.append("auth_Callsign=").append(auth_Callsign);
    builder.append(", auth_OperatorName=").append(auth_OperatorName);
    builder.append(", auth_EmailAddress=").append(auth_EmailAddress);
    builder.append(", auth_City=").append(auth_City);
    builder.append(", auth_CityPart=").append(auth_CityPart);
    builder.append(", auth_Password=").append(auth_Password);
    builder.append(", auth_Country=").append(auth_Country);
    builder.append(", auth_Description=").append(auth_Description);
    builder.append(", auth_BandChannel=").append(auth_BandChannel);
    builder.append(", auth_ClientType=").append(auth_ClientType);
    // Auth, radio and system values that have no accessor still show here, so this is the one
    // place outside the file to see them.
    builder.append(", auth_CharsetName=").append(auth_CharsetName);
    builder.append(", audio_InDevice=").append(audio_InDevice);
    builder.append(", audio_InSampleRate=").append(audio_InSampleRate);
    builder.append(", audio_InQuality=").append(audio_InQuality);
    builder.append(", audio_InFactor=").append(audio_InFactor);
    builder.append(", audio_InPreCapturedTime=").append(audio_InPreCapturedTime);
    builder.append(", audio_InAGCEnabled=").append(audio_InAGCEnabled);
    builder.append(", audio_InAGCLevel=").append(audio_InAGCLevel);
    builder.append(", audio_InAGCMaxGain=").append(audio_InAGCMaxGain);
    builder.append(", audio_InHPFEnabled=").append(audio_InHPFEnabled);
    builder.append(", audio_InHPFOrder=").append(audio_InHPFOrder);
    builder.append(", audio_InHPFDouble=").append(audio_InHPFDouble);
    builder.append(", audio_InDTMFEnabled=").append(audio_InDTMFEnabled);
    builder.append(", audio_OutDevice=").append(audio_OutDevice);
    builder.append(", audio_OutSampleRate=").append(audio_OutSampleRate);
    builder.append(", audio_OutQuality=").append(audio_OutQuality);
    builder.append(", audio_OutFactor=").append(audio_OutFactor);
    builder.append(", audio_OutAGCEnabled=").append(audio_OutAGCEnabled);
    builder.append(", audio_OutAGCLevel=").append(audio_OutAGCLevel);
    builder.append(", audio_OutAGCMaxGain=").append(audio_OutAGCMaxGain);
    builder.append(", audio_OutHPFEnabled=").append(audio_OutHPFEnabled);
    builder.append(", audio_OutHPFOrder=").append(audio_OutHPFOrder);
    builder.append(", audio_OutHPFDouble=").append(audio_OutHPFDouble);
    builder.append(", audio_OutDelayConst=").append(audio_OutDelayConst);
    builder.append(", audio_GsmPassMode=").append(audio_GsmPassMode);
    // LIGHT and STATIC show the values read from the file, even though a save clears them there.
    builder.append(", radio_PTT=").append(radio_PTT);
    builder.append(", radio_COS=").append(radio_COS);
    builder.append(", radio_LIGHT=").append(radio_LIGHT);
    builder.append(", radio_STATIC=").append(radio_STATIC);
    builder.append(", radio_CTCSSWakeTime=").append(radio_CTCSSWakeTime);
    builder.append(", radio_CarrierCatchTime=").append(radio_CarrierCatchTime);
    builder.append(", radio_CarrierLostTime=").append(radio_CarrierLostTime);
    builder.append(", radio_SquelchSettlingTime=").append(radio_SquelchSettlingTime);
    builder.append(", radio_CourtesyDelay=").append(radio_CourtesyDelay);
    builder.append(", radio_SquelchSettlingTimeIn=").append(radio_SquelchSettlingTimeIn);
    builder.append(", radio_DTMFTimeout=").append(radio_DTMFTimeout);
    builder.append(", radio_DTMFCommands=").append(radio_DTMFCommands);
    builder.append(", manager_ManagerAddress=").append(manager_ManagerAddress);
    builder.append(", manager_ManagerPort=").append(manager_ManagerPort);
    builder.append(", manager_DynamicPasswordMode=").append(manager_DynamicPasswordMode);
    builder.append(", server_ServerReconnectCount=").append(server_ServerReconnectCount);
    builder.append(", server_ServerReconnectInterval=").append(server_ServerReconnectInterval);
    builder.append(", server_ServerAddress=").append(server_ServerAddress);
    builder.append(", server_ServerPort=").append(server_ServerPort);
    builder.append(", server_PretendAsVersion=").append(server_PretendAsVersion);
    builder.append(", server_CharsetName=").append(server_CharsetName);
    builder.append(", server_VisibleStatus=").append(server_VisibleStatus);
    builder.append(", server_Network=").append(server_Network);
    builder.append(", server_BackupServerMode=").append(server_BackupServerMode);
    builder.append(", server_ForcedBackupServerAddress=").append(server_ForcedBackupServerAddress);
    builder.append(", server_ForcedBackupServerPort=").append(server_ForcedBackupServerPort);
    builder.append(", server_ForcedBackupServerNetwork=").append(server_ForcedBackupServerNetwork);
    builder.append(", server_InvalidStaticPasswordScript=").append(server_InvalidStaticPasswordScript);
    builder.append(", server_RxTxHookScript=").append(server_RxTxHookScript);
    builder.append(", server_ProtoListFormat=").append(server_ProtoListFormat);
    builder.append(", server_ProtoUnicode=").append(server_ProtoUnicode);
    builder.append(", server_ProtoShortFrames=").append(server_ProtoShortFrames);
    builder.append(", server_ProtoSoundAck=").append(server_ProtoSoundAck);
    builder.append(", server_ProtoSpeakerInfo=").append(server_ProtoSpeakerInfo);
    builder.append(", server_ProtoCompressList=").append(server_ProtoCompressList);
    builder.append(", internet_ProxyType=").append(internet_ProxyType);
    builder.append(", internet_ProxyAddress=").append(internet_ProxyAddress);
    // Shows the proxy port read from the file, which may differ from the one writeIniFile writes.
    builder.append(", internet_ProxyPort=").append(internet_ProxyPort);
    builder.append(", internet_CharsetName=").append(internet_CharsetName);
    builder.append(", internet_PreferIPv4=").append(internet_PreferIPv4);
    builder.append(", message_PrivateAutoResponse=").append(message_PrivateAutoResponse);
    builder.append(", system_WriteDir=").append(system_WriteDir);
    builder.append(", system_CharsetName=").append(system_CharsetName);
    builder.append(", system_PidFile=").append(system_PidFile);
    // May differ from LOG_FILE_NAME, which is what a save writes to the file.
    builder.append(", system_LogFile=").append(system_LogFile);
    builder.append(", system_LogControlSound=").append(system_LogControlSound);
    builder.append(", system_LogExternalSound=").append(system_LogExternalSound);
    builder.append(", system_LogClientList=").append(system_LogClientList);
    builder.append(", system_LogCarrier=").append(system_LogCarrier);
    builder.append(", system_LogTiming=").append(system_LogTiming);
    builder.append(", system_LogBackupServerMode=").append(system_LogBackupServerMode);
    builder.append(", system_LogCheckServer=").append(system_LogCheckServer);
    builder.append(", system_LogDTMFTones=").append(system_LogDTMFTones);
    builder.append(", system_LogDTMFCommands=").append(system_LogDTMFCommands);
    builder.append(", system_LogClientListDelimiter=").append(system_LogClientListDelimiter);
    builder.append(", system_GpioScheme=").append(system_GpioScheme);
    builder.append(", system_BackupServersFileName=").append(system_BackupServersFileName);
    builder.append(", system_DynamicPasswordFileName=").append(system_DynamicPasswordFileName);
    builder.append(", system_LogPTT=").append(system_LogPTT);
    builder.append(", system_LogExec=").append(system_LogExec);
    builder.append(", system_LogRecorder=").append(system_LogRecorder);
    builder.append(", sounds_SoundsDir=").append(sounds_SoundsDir);
    builder.append(", sounds_SoundCourtesy=").append(sounds_SoundCourtesy);
    builder.append(", sounds_EnableCourtesy=").append(sounds_EnableCourtesy);
    builder.append(", sounds_SoundCourtesyEmptyNet=").append(sounds_SoundCourtesyEmptyNet);
    builder.append(", sounds_EnableCourtesyEmptyNet=").append(sounds_EnableCourtesyEmptyNet);
    builder.append(", sounds_SoundRoger=").append(sounds_SoundRoger);
    builder.append(", sounds_EnableRoger=").append(sounds_EnableRoger);
    builder.append(", sounds_SoundNoConnection=").append(sounds_SoundNoConnection);
    builder.append(", sounds_EnableNoConnection=").append(sounds_EnableNoConnection);
    builder.append(", sounds_SoundReject=").append(sounds_SoundReject);
    builder.append(", sounds_EnableReject=").append(sounds_EnableReject);
    builder.append(", sounds_SoundError=").append(sounds_SoundError);
    builder.append(", sounds_EnableError=").append(sounds_EnableError);
    builder.append(", sounds_SoundRadioBOT=").append(sounds_SoundRadioBOT);
    builder.append(", sounds_EnableRadioBOT=").append(sounds_EnableRadioBOT);
    builder.append(", sounds_SoundConnect=").append(sounds_SoundConnect);
    builder.append(", sounds_EnableConnect=").append(sounds_EnableConnect);
    builder.append(", sounds_ConnectSoundCfgEnabled=").append(sounds_ConnectSoundCfgEnabled);
    builder.append(", sounds_ConnectSoundCfgFileName=").append(sounds_ConnectSoundCfgFileName);
    builder.append(", sounds_ConnectSoundExtEnabled=").append(sounds_ConnectSoundExtEnabled);
    builder.append(", sounds_ConnectSoundExtScript=").append(sounds_ConnectSoundExtScript);
    builder.append(", sounds_ConnectSoundExtDir=").append(sounds_ConnectSoundExtDir);
    builder.append(", hours_Enabled=").append(hours_Enabled);
    builder.append(", hours_Dir=").append(hours_Dir);
    builder.append(", hours_Interval=").append(hours_Interval);
    builder.append(", hours_Correction=").append(hours_Correction);
    builder.append(", hours_Debug=").append(hours_Debug);
    builder.append(", hours_ExtEnabled=").append(hours_ExtEnabled);
    builder.append(", hours_ExtScript=").append(hours_ExtScript);
    builder.append(", hours_ExtDir=").append(hours_ExtDir);
    builder.append(", hours_ExtTempDir=").append(hours_ExtTempDir);
    builder.append(", informer_Enabled=").append(informer_Enabled);
    builder.append(", informer_Dir=").append(informer_Dir);
    builder.append(", informer_Interval=").append(informer_Interval);
    builder.append(", informer_Mode=").append(informer_Mode);
    builder.append(", informer_SilenceEnabled=").append(informer_SilenceEnabled);
    builder.append(", informer_SilenceInterval=").append(informer_SilenceInterval);
    builder.append(", informer_SilenceTime=").append(informer_SilenceTime);
    builder.append(", informer_ExtEnabled=").append(informer_ExtEnabled);
    builder.append(", informer_ExtScript=").append(informer_ExtScript);
    builder.append(", informer_ExtDir=").append(informer_ExtDir);
    builder.append(", informer_ExtTempDir=").append(informer_ExtTempDir);
    builder.append(", recorder_Enabled=").append(recorder_Enabled);
    builder.append(", recorder_Dir=").append(recorder_Dir);
    builder.append(", recorder_Direction=").append(recorder_Direction);
    builder.append(", recorder_FileNameFormat=").append(recorder_FileNameFormat);
    builder.append(", recorder_SubdirMode=").append(recorder_SubdirMode);
    builder.append(", recorder_Script=").append(recorder_Script);
    builder.append(", recorder_MaxRecordTime=").append(recorder_MaxRecordTime);
    builder.append(", jclnt_EnableMicAudioLevelDisplay=").append(jclnt_EnableMicAudioLevelDisplay);
    builder.append(", jclnt_Language=").append(jclnt_Language);
    builder.append(", jclnt_LCDDisplayScript=").append(jclnt_LCDDisplayScript);
    builder.append(", jclnt_EnableLCDDisplayScript=").append(jclnt_EnableLCDDisplayScript);
    builder.append(", jclnt_EnableAutoConnect=").append(jclnt_EnableAutoConnect);
    builder.append(", jclnt_BeepOnArrivalOfTextmessage=").append(jclnt_BeepOnArrivalOfTextmessage);
    builder.append(", jclnt_PTTKeyCode=").append(jclnt_PTTKeyCode);
    builder.append(", jclnt_PTTKeyLocation=").append(jclnt_PTTKeyLocation);
    builder.append(", jclnt_PTTKeyRawCode=").append(jclnt_PTTKeyRawCode);
    builder.append(", jclnt_ServerAddrExt=").append(jclnt_ServerAddrExt);
    builder.append(", jclnt_ServerPortExt=").append(jclnt_ServerPortExt);
    builder.append(", jclnt_ServerAddrInt=").append(jclnt_ServerAddrInt);
    builder.append(", jclnt_ServerPortInt=").append(jclnt_ServerPortInt);
    builder.append(", jclnt_FRNMonitorVisibleMinutes=").append(jclnt_FRNMonitorVisibleMinutes);
    // If setMyId was never called, StringBuilder appends the text "null" here.
    builder.append(", _myID=").append(myId);
    builder.append("]");
    // A new String is built on each call; nothing is cached.
    return builder.toString();
  }
}
