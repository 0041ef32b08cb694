package sydalia.f2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads records, one line of text each.
 */
public class $19 extends DataInputStream
{
	boolean	end = false;

public $19( InputStream in )
	{
	super( in );
	}

/**
 * Returns the next record, or null once the end is found.
 */
public Object $150() throws IOException
	{
	String line = readLine();
	// Only end of stream sets end, and nothing clears it; an empty line is still a record.
	if( line == null )
		end = true;
	return line;
	}

public boolean $151()
	{
	return end;
	}

} //class
