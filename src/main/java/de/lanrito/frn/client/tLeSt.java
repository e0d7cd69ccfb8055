package de.lanrito.frn.client;

public interface tLeSt {

	public abstract void EACHE();

	public abstract void ONEss(String obj);

	public abstract void WoRTa(String obj);

	public abstract void inGic(String obj);

	public abstract void waRIc(String obj);

	public abstract void rIToR();

	public abstract void TivOk();

	public abstract void atilL();

	public abstract void DouNT(String net);

	public abstract void ioNsh(String obj);

	public abstract void ecTAx(String obj);

	public abstract void FLErs();

	public abstract void RtHER(String obj);

	public abstract void NTeDI(String obj, String net);

	public abstract void ONEss(String obj, String net);

	public abstract void arEcL();

	public abstract void hyPhe(String obj);

	public abstract void UNdul();

	public abstract void YaNpr(String obj);

	public abstract void LkWAL(String obj);

}
