/*
 * Splits an int into four bytes and combines entries from four lookup tables held by
 * CipherTables.active, and reverses int arrays in place.
 */
package app.tango.o;

public class TableCipher {
	public int count;
	public int index;
    public int value;
	
	// Combines four table lookups keyed by the bytes of input.
	public static int tableTransform(int input)
	{
	    int[][] tables = CipherTables.active.sBoxes;
	    int t2=tables[0][(int) ((input >>> 24) & 0xFF)]
	          +tables[1][(int) ((input >>> 16) & 0xFF)];
	    // The sum of the top two bytes' entries is XORed with table 2's entry, then table 3's is
	    // added, with int wraparound; e.g. input 0x01020304 reads tables[0][1], tables[1][2],
	    // tables[2][3], tables[3][4].
	    int t1=(t2 ^ tables[2][(int) ((input >>>  8) & 0xFF)])
	            +tables[3][(int) ((input >>> 0) & 0xFF)];	    
	    return t1;
	}
	
	public static void reverseArray(int[] array)
	{
		for(int i = 0;i < array.length/2;i++)
		{
			int temp = array[i];//Swap IT.
			array[i] = array[array.length-i-1];
			array[array.length-i-1] = temp;
		}
	}

}
