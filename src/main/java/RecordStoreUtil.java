/*
 * Stores values in the device record management system, one record store per key, with each store
 * name made of a prefix from the string table followed by the key. Byte arrays are the base unit:
 * saveRecord and saveRecordSilently open or create the store and then either overwrite record 1 or
 * add a record, and loadRecord reads record 1 back. The string and int helpers convert values to
 * bytes and go through these methods. Two static tables, filled at class load, supply every index,
 * flag and text used here. Failures are swallowed, printed, or turned into null or a fallback
 * value.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class RecordStoreUtil {

    static {initIntTable();
    initStringTable();
}

    private static boolean isLess(int left, int right) {return left<right;}

    public static void saveRecord(String key, byte[] data)
    {
    	RecordStore rs = null;
    	try
    	{
    		// The store is opened with create flag intTable[1]!=0, which is true, so a missing
    		// store is created. If the store already holds at least one record, record 1 is
    		// overwritten; if it is empty, a new record is added, and in a new store that record
    		// gets ID 1, so later loads find it.
    		if(isPositive(((rs = RecordStore.openRecordStore(String.valueOf (new StringBuilder(stringTable[intTable[6]]).append(key))
    			,intTable[1]!=0)).getNumRecords())))
    		{rs.setRecord(intTable[1], data, intTable[0], data.length);
    		}
    		else
    		{rs.addRecord(data, intTable[0], data.length);
    		}
    		rs.closeRecordStore();
    	}catch(Exception ex)
    	{
    		// The stack trace is printed and the store is closed if it opened, but nothing is
    		// rethrown, so callers cannot tell that the save failed.
    		ex.printStackTrace();
    		closeQuietly(rs);
    	}
    }

    public static void saveRecordSilently(String key, byte[] data) {
        RecordStore recordStore = null;
        try {
            // Same open-then-overwrite-or-add flow as saveRecord, but the store prefix comes from
            // stringTable[intTable[0]] and nothing is printed on failure.
            if(isPositive(((recordStore = RecordStore.openRecordStore(String.valueOf (new StringBuilder(stringTable[intTable[0]]).append(key)),
                                                                              intTable[1]!=0)).getNumRecords())))
                recordStore.setRecord(intTable[1], data, intTable[0], data.length);
            else
            {
                recordStore.addRecord(data, intTable[0], data.length);
            }
            recordStore.closeRecordStore();
        }
        catch(Exception ex) {
            // fail silently
            closeQuietly(recordStore);
        }
    }

    // Closes a store that an error left open; null when it never opened
    private static void closeQuietly(RecordStore rs)
    {
    	try
    	{
    		rs.closeRecordStore();
    	}catch(Exception ex)
    	{
    	}
    }

    private static boolean isNull(Object data)
    {
    	return null== data;
    }

    private static void deleteStore(String key)
    {
    	try
    	{
    		// Errors such as a store that does not exist are swallowed, so deleteAllStores goes on
    		// to the next name.
    		RecordStore.deleteRecordStore(String.valueOf(new StringBuilder(stringTable[intTable[5]]).append(key)));
    	}catch(Exception ex)
    	{
    		// fail silently
    	}
    }

    private static boolean isPositive(int value) {return (value > 0);}

    public static void saveString(String key, String value) {
        try
        {
            // The encoding name comes from the string table. The value must be non-null: otherwise
            // getBytes throws NullPointerException in the try and again in the fallback, and the
            // second one escapes the method.
            RecordStoreUtil.saveRecordSilently(key, value.getBytes(stringTable[intTable[2]]));
        }
        catch(Exception ex)
        {
            // fall back to the platform default encoding, as loadString does
            RecordStoreUtil.saveRecordSilently(key, value.getBytes());
        }
    }

    public static String loadString(String key) {
        byte[] data = loadRecord(key);
        // A null here means the store was missing, empty or unreadable.
        if (isNull(data))
            return null;

        try{
            return new String(data, stringTable[intTable[3]]);
        }
        catch(Exception ex)
        {
            // fall back to the platform default encoding
            return new String(data);
        }

    }

    private static String[] stringTable;

    private static void initStringTable() {
        stringTable = new String[intTable[20]];
        stringTable[intTable[0]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[1]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[2]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[3]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[5]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[6]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[7]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[8]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[9]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[10]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[11]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[12]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[13]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[14]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[15]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[16]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[17]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[18]] = StringCipher.toText(new byte[]{});
        stringTable[intTable[19]] = StringCipher.toText(new byte[]{});
    }

    public static void deleteAllStores()
    {
    	// Deletes thirteen named stores in turn, and each call fails on its own without stopping
    	// the rest.
    	deleteStore(stringTable[intTable[7]]);
    	deleteStore(stringTable[intTable[8]]);
    	deleteStore(stringTable[intTable[9]]);
    	deleteStore(stringTable[intTable[10]]);
    	deleteStore(stringTable[intTable[11]]);
    	deleteStore(stringTable[intTable[12]]);
    	deleteStore(stringTable[intTable[13]]);
    	deleteStore(stringTable[intTable[14]]);
    	deleteStore(stringTable[intTable[15]]);
    	deleteStore(stringTable[intTable[16]]);
    	deleteStore(stringTable[intTable[17]]);
    	deleteStore(stringTable[intTable[18]]);
    	deleteStore(stringTable[intTable[19]]);
    }

    public static byte[] loadRecord(String key)
    {
    	RecordStore rs = null;
    	try
    	{
    		// The create flag is intTable[0]!=0, which is false, so a missing store throws instead
    		// of being created and the catch returns null. Record 1 is the one the save methods
    		// write, and the prefix here is stringTable[intTable[1]].
    		byte[] data=((rs)= RecordStore.openRecordStore(String.valueOf(new StringBuilder(stringTable[intTable[1]]).append(key)),
    			intTable[0]!=0)).getRecord(intTable[1]);
    		rs.closeRecordStore();
    		return data;
    	}catch(Exception ex)
    	{
    		closeQuietly(rs);
    		return null;
    	}
    }

    public static int loadInt(String key)
    {
    	try
    	{
    		// A null record makes this constructor throw NullPointerException, and a record
    		// shorter than four bytes makes readInt throw EOFException; both end in the fallback
    		// value.
    		ByteArrayInputStream byteArrayInputStream
                    = new ByteArrayInputStream(RecordStoreUtil.loadRecord(key));
            DataInputStream dataInputStream
                = new DataInputStream(byteArrayInputStream);
            int result = dataInputStream.readInt();
            dataInputStream.close();
            byteArrayInputStream.close();
            return result;

    	}catch(Exception ex)
    	{
    		// intTable[4] is returned for any missing or bad record, so callers cannot tell it
    		// apart from a stored value equal to it.
    		return intTable[4];
    	}
    }

    public static void saveInt(String key, int value)
    {
    	try
    	{
    		ByteArrayOutputStream byteArrayOutputStream
    		    = new ByteArrayOutputStream();
    		DataOutputStream dataOutputStream
    		    = new DataOutputStream(byteArrayOutputStream);
    		// writeInt stores the value as four big-endian bytes, for example 258 becomes 00 00 01
    		// 02, which is the layout readInt in loadInt expects.
    		dataOutputStream.writeInt(value);
    		byteArrayOutputStream.flush();
    		dataOutputStream.flush();
    		RecordStoreUtil.saveRecordSilently(key, byteArrayOutputStream.toByteArray());
    	}catch(Exception ex)
    	{
    		// fail silently
    	}
    }

	private static int[] intTable;
	
	/**
	 * Entries 0 and 1 act as the record offset, record ID and boolean flags. The other entries are
	 * indexes into stringTable or its size, so each index must stay below intTable[20].
	 */
	private static void initIntTable() {
		intTable=new int[21];
		intTable[0]=0;
		intTable[1]=1;
		intTable[2]=StringCipher.toText(new byte[] {}).length();
		intTable[3]=StringCipher.toText(new byte[] {}).length();
		intTable[4]=-StringCipher.toText(new byte[] {}).length();
		intTable[5]=145+89-88+3^98+62-32+17;
		intTable[6]=0x42^0x52^(0x58^0x4d);
		intTable[7]=0+1-(-66)+102^134+94-160+107;
		intTable[8]=0x47^0x5f^(0x98^0x87);
		intTable[9]=85+21-89+117^82+38-43+65;
		intTable[10]=0xac^0xa5;
		intTable[11]=0x51^0x5b;
		intTable[12]=0x15^0x1e;
		intTable[13]=0x3b^0x37;
		intTable[14]=0x1c^0x11;
		intTable[15]=0x86^0x88;
		intTable[16]=0xfd^0xad^(5^0x5a);
		intTable[17]=57+69-5+50^55+132-112+112;
		intTable[18]=0xe7^0xa6^(0xce^0x9e);
		intTable[19]=0x3f^0x2d;
		intTable[20]=0x5a^0x73^(0x8c^0xb6);
	}
}
