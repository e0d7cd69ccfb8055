#!/usr/bin/env python3
"""Stand-in for the audio console FRNClientConsole.<platform>.r7312, the native program that the
Java client (de.lanrito.frn.client.SubprocessManager) runs from subprocess_path. It takes the same arguments
and prints what the client's readers parse. There is no sound card here: its only devices are its
own, a silent input and an output that plays nothing, so it sends frames of silence, and every
level it reports is that of silence.

  audioconfig                 the device lists (InDevice=, OutDevice=)
  checkrate <device>          the sample rates of one device
  audiospeedconfig <cfg>      the configured devices and the rates measured on the stand-in's clock
  audiolevel <cfg>            one input level a line, until killed
  debug <cfg>                 the voice session: SOCKS4 proxy -> server, event lines on stdout,
                              level lines on AmplitudePort, TX while the COS=FILE: flag file exists

A bare <cfg> name is looked up in the folder this program was started from (argv[0], links not
resolved), as the client passes it.
"""
import configparser
import os
import re
import socket
import sys
import threading
import time

IN_DEVICE = "Stand-in silence"
OUT_DEVICE = "Stand-in null output"
RATES = (8000, 11025, 16000, 22050, 32000, 44100, 48000)
FRAME = 325            # one GSM 6.10 block of 200 ms, as TX1 carries it
PACE = 0.2             # seconds of sound in one frame
SILENCE = bytes(FRAME)
LEVEL = 0              # peak level of the silent input
UNESCAPE = {"t": "\t", "n": "\n", "r": "\r", "f": "\f", "b": "\b"}


def out(line):
    print(line, flush=True)


def fields(line):
    """The <TAG>value</TAG> fields of a server line."""
    return dict(re.findall(r"<(\w+)>(.*?)</\1>", line))


def config(name):
    path = name if os.path.dirname(name) else os.path.join(os.path.dirname(os.path.abspath(sys.argv[0])), name)
    ini = configparser.RawConfigParser(delimiters=("=",), strict=False)
    ini.optionxform = str
    if not ini.read(path, encoding="utf-8"):
        out("ERROR: Config: cannot read " + path)
        sys.exit(1)

    def get(section, key, default=""):
        value = ini.get(section, key, fallback=default)
        # the client's ini writer escapes \, = and non-ASCII characters (\\uXXXX)
        return re.sub(r"\\(u[0-9a-fA-F]{4}|.)",
                      lambda m: chr(int(m.group(1)[1:], 16)) if len(m.group(1)) == 5 else UNESCAPE.get(m.group(1), m.group(1)),
                      value)
    return get


class Session:
    """One debug run: the connection to the server through the client's proxy and its events."""

    def __init__(self, cfg):
        self.cfg = cfg
        self.charset = cfg("Auth", "CharsetName", "windows-1252") or "windows-1252"
        self.cos = cfg("Radio", "COS")[5:] if cfg("Radio", "COS").upper().startswith("FILE:") else None
        self.lock = threading.Lock()
        self.sock = None
        self.tx = None          # None, "requested", "on" or "aborted" (until the flag file goes)
        self.tx_start = 0
        self.rx = 0             # client index of the speaker heard, 0 for none
        self.rx_start = 0
        self.clients = []

    def send(self, data):
        with self.lock:
            self.sock.sendall(data)

    def amplitude(self, port):
        """Listens on the amplitude port; each client gets a level line per frame."""
        server = socket.create_server(("127.0.0.1", port))
        out("Start listening: Amplitude: 127.0.0.1:%d" % port)

        def serve(conn):
            try:
                while True:
                    conn.sendall(("%s%d\r\n" % ("B" if self.tx == "on" else "R", LEVEL)).encode("cp1252"))
                    time.sleep(PACE)
            except OSError:
                conn.close()

        def accept():
            while True:
                threading.Thread(target=serve, args=(server.accept()[0],), daemon=True).start()
        threading.Thread(target=accept, daemon=True).start()

    def run(self):
        cfg = self.cfg
        if cfg("Command", "AmplitudeEnabled") == "yes":
            self.amplitude(int(cfg("Command", "AmplitudePort", "0")))
        pause = int(cfg("Server", "ServerReconnectInterval", "3000") or 3000)
        while True:
            self.connect()
            out("Reconnect pause (ms): %d" % pause)
            time.sleep(pause / 1000)

    def connect(self):
        cfg = self.cfg
        proxy = (cfg("Internet", "ProxyAddress", "localhost"), int(cfg("Internet", "ProxyPort", "0")))
        server, port = cfg("Server", "ServerAddress"), int(cfg("Server", "ServerPort", "0"))
        out("Connecting to proxy-server: %s:%d" % proxy)
        try:
            self.sock = socket.create_connection(proxy, 10)
        except OSError as ex:
            out("Error of connecting to proxy-server: %s" % ex)
            return
        out("Connecting to FRN Server: %s:%d ..." % (server, port))
        try:
            # SOCKS4a: the proxy resolves the server's name
            self.sock.sendall(b"\x04\x01" + port.to_bytes(2, "big") + b"\x00\x00\x00\x01\x00" + server.encode() + b"\x00")
            reply = self.sock.recv(8)
            if len(reply) < 2 or reply[1] != 90:
                out("Error of connecting to FRN Server: rejected by the proxy-server")
                return
            self.sock.settimeout(None)
            stream = self.sock.makefile("rb")
            self.login(stream)
        except (EOFError, ValueError):
            out("Peer disconnected")
        except OSError as ex:
            out("ERROR: PROTO: Socket error: %s" % ex)
        finally:
            self.tx, self.rx = None, 0
            self.sock.close()

    def login(self, stream):
        cfg = self.cfg
        ct = ("CT:<VX>%s</VX><EA>%s</EA><PW>%s</PW><ON>%s, %s</ON><CL>%s</CL><BC>%s</BC><DS>%s</DS><NN>%s</NN>"
              "<CT>%s - %s</CT><NT>%s</NT>\r\n") % (
            cfg("Server", "PretendAsVersion", "2014003"), cfg("Auth", "EMailAddress"), cfg("Auth", "Password"),
            cfg("Auth", "Callsign"), cfg("Auth", "OperatorName"),
            {"CROSS": 0, "GW": 1}.get(cfg("Auth", "ClientType", "PC"), 2), cfg("Auth", "BandChannel"),
            cfg("Auth", "Description"), cfg("Auth", "Country"), cfg("Auth", "City"), cfg("Auth", "CityPart"),
            cfg("Server", "Network"))
        self.send(ct.encode(self.charset, "replace"))
        self.line(stream)
        answer = self.line(stream)
        tags = fields(answer)
        level, info = tags.get("AL", ""), tags.get("MT", "")
        if level == "WRONG":
            out("FRN server answer: WRONG AUTH DATA OR PASSWORD")
            return
        if level == "BLOCK":
            out("FRN server answer: ACCOUNT IS BLOCKED" + (": " + info if info else ""))
            return
        if level not in ("OK", "OWNER", "SERVOWNER", "NETOWNER", "ADMIN"):
            out("FRN server answer: " + answer)
            return
        out("Logged in at phase 1 as " + level)
        out("FRN server info: %s, %s" % (tags.get("SV", ""), tags.get("AVR", "")))
        if info:
            out("Access information: " + info)
        self.send(b"RX0\r\n")
        out("FRN protocol is initiated: %s: %s:%s:%s" % (tags.get("ID"), cfg("Server", "ServerAddress"),
                                                      cfg("Server", "ServerPort"), tags.get("NT")))
        reader = threading.Thread(target=self.read, args=(stream,), daemon=True)
        reader.start()
        last = 0
        while reader.is_alive():
            now = time.monotonic()
            self.ptt(self.cos is not None and os.path.exists(self.cos))
            if self.tx == "on":
                self.send(b"TX1\r\n" + SILENCE)
            elif now - last >= 1:
                self.send(b"P\r\n")
                last = now
            time.sleep(PACE if self.tx == "on" else 0.05)

    def ptt(self, pressed):
        if pressed and self.tx is None:
            out("Carrier ON")
            self.tx = "requested"
            self.send(b"TX0\r\n")
            out("TX is requested")
        elif not pressed and self.tx is not None:
            out("Carrier OFF")
            state, self.tx = self.tx, None
            if state != "aborted":
                self.send(b"RX0\r\n")
                out("TX request is discarded" if state == "requested" else
                    "TX is stopped:ST=%d" % (time.monotonic() - self.tx_start))

    def line(self, stream):
        data = stream.readline()
        if not data:
            raise EOFError
        return data.rstrip(b"\r\n").decode(self.charset, "replace")

    def lines(self, stream):
        return [self.line(stream) for _ in range(int(self.line(stream)))]

    def read(self, stream):
        """Reads the server's frames (type byte, see the server's client agent) and prints the events."""
        try:
            while True:
                kind = stream.read(1)
                if not kind:
                    raise EOFError
                kind = kind[0]
                index = int.from_bytes(stream.read(2), "big") if kind in (1, 2, 3, 0x81) else 0
                if kind == 0:
                    if self.tx == "on":
                        self.tx = "aborted"
                        out("TX have been aborted by server")
                    if self.rx:
                        out("RX is stopped:ST=%d" % (time.monotonic() - self.rx_start))
                        self.rx = 0
                elif kind == 1:
                    if self.tx == "requested":
                        self.tx, self.tx_start = "on", time.monotonic()
                        out("TX is approved and started")
                elif kind in (2, 0x81):
                    stream.read(FRAME if kind == 2 else 65)
                    if index != self.rx:
                        self.rx, self.rx_start = index, time.monotonic()
                        speaker = self.client(index)
                        out("RX is started: %s;%s;%s;%d" % (speaker.get("ON", "?"), speaker.get("CT", ""), speaker.get("BC", ""), index))
                elif kind == 3:
                    self.clients = [fields(row) for row in self.lines(stream)]
                elif kind == 4:
                    sender, text, scope = self.lines(stream)
                    name = next((c.get("ON") for c in self.clients if c.get("ID") == sender), sender)
                    out("%s message from: %s;%s" % ("Private" if scope == "P" else "Public", name, sender))
                    out("%s: > %s" % (name, text))
                elif 5 <= kind <= 0x0b:
                    self.lines(stream)
                else:
                    out("FRN server answer: " + chr(kind) + self.line(stream))
        except (EOFError, ValueError):
            out("Peer disconnected")
        except OSError as ex:
            out("ERROR: PROTO: Socket error: %s" % ex)

    def client(self, index):
        return self.clients[index - 1] if 0 < index <= len(self.clients) else {}


def main(args):
    if not args:
        out("ERROR: Config: no option")
        return 1
    if args[0] == "audioconfig":
        out("InDevice=" + IN_DEVICE)
        out("OutDevice=" + OUT_DEVICE)
    elif args[0] == "checkrate" and len(args) > 1:
        if args[1] not in (IN_DEVICE, OUT_DEVICE):
            out("ERROR: no such device: " + args[1])
            return 1
        out("%s sample rates for %s:" % ("Input" if args[1] == IN_DEVICE else "Output", args[1]))
        for rate in RATES:
            out(rate)
    elif args[0] == "audiospeedconfig" and len(args) > 1:
        cfg = config(args[1])
        start = time.monotonic()
        for _ in range(5):              # one second of frames on the stand-in's clock
            time.sleep(PACE)
        speed = 5 * PACE / (time.monotonic() - start)
        for side in ("In", "Out"):
            rate = int(cfg("Audio", side + "SampleRate", "44100"))
            out("%sDevice %s: %d Hz set, %.0f Hz measured" % (side, cfg("Audio", side + "Device"), rate, rate * speed))
    elif args[0] == "audiolevel" and len(args) > 1:
        config(args[1])
        while True:
            out(LEVEL)
            time.sleep(PACE)
    elif args[0] == "debug" and len(args) > 1:
        cfg = config(args[1])
        charset = cfg("System", "CharsetName")
        if charset:
            sys.stdout.reconfigure(encoding=charset, errors="replace")
        out("FRNClient-console stand-in (r7312)")
        Session(cfg).run()
    else:
        out("ERROR: Config: unknown option " + " ".join(args))
        return 1
    return 0


if __name__ == "__main__":
    sys.exit(main(sys.argv[1:]))
