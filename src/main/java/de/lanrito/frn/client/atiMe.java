package de.lanrito.frn.client;

/**
 * Listener of the console: the events that StdoutParser reads from its output and the start and stop of
 * the console process reported by SubprocessManager.
 */
public interface atiMe {

	/** console process started */
	void b();

	/** logged in at phase 2 */
	void c();

	/** logged in at phase 3 */
	void d();

	/** disconnecting */
	void e();

	/** disconnected */
	void f();

	/** peer disconnected */
	void g();

	/** console process stopped */
	void h();

	/** wrong login data */
	void o();

	/** TX is requested */
	void q();

	/** TX request discarded */
	void r();

	/** TX approved and started */
	void s();

	/** carrier on */
	void t();

	/** carrier off */
	void u();

	/** backup server mode on */
	void w();

	/** backup server mode off */
	void x();

	/** PTT on */
	void y();

	/** PTT off */
	void z();

	/** console version */
	void ONEss(String info);

	/** connecting to the proxy */
	void hyPhe(String info);

	/** error of connecting to the proxy */
	void LkWAL(String info);

	/** reconnect pause */
	void YaNpr(String info);

	/** connecting to the FRN server */
	void WoRTa(String info);

	/** error of connecting to the FRN server */
	void tiNSL(String info);

	/** logged in at phase 1, with the access level */
	void inGic(String info);

	/** FRN protocol initiated */
	void waRIc(String info);

	/** RX started */
	void DouNT(String info);

	/** RX stopped */
	void ioNsh(String info);

	/** TX stopped */
	void ieRow(String info);

	/** TX aborted by the server */
	void ateDI(String info);

	/** audio error */
	void IcTin(String info);

	/** account blocked */
	void RablY(String info);

	/** checking the server */
	void FOriL(String info);

	/** access information */
	void auDGE(String info);

	/** FRN server info */
	void whiNT(String info);

	/** listening for the amplitude socket */
	void icani(String info);

	/** console error */
	void HyRAn(String info);

	/** public text message */
	void ONEss(String sender, String message);

	/** private text message */
	void WoRTa(String sender, String message);
}
