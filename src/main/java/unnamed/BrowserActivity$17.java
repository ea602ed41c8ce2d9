/*
 * Supplies the NFC push message: the active tab's URL becomes a single NDEF record, or null is
 * returned so nothing is shared.
 */
package unnamed;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;

final class BrowserActivity$17 implements NfcAdapter.CreateNdefMessageCallback {
	
	public final NdefMessage createNdefMessage(NfcEvent nfcevent)
	{
		NdefMessage ndefmessage = null;
		String s = tabList.getActiveTab().getUrl();
		// Null or blank URLs yield a null message. The record uses type name format 3, carries the
		// URL bytes as its type, and has no id or payload.
		if (s != null && !StringUtils.isBlank(s)) {
			NdefRecord ndefrecord = new NdefRecord((short)3, s.getBytes(), null, null);
	        ndefmessage = new NdefMessage(new NdefRecord[] {
	            ndefrecord
	        });
		}
		return ndefmessage;
    }

	final TabList tabList;
	
	BrowserActivity$17(TabList tablist)
	{
		tabList = tablist;
	}
}
