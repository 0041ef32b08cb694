package sydalia.f2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes records, one line of text each, as $19 reads them.
 */
public class $26 extends DataOutputStream
{

public $26( OutputStream out )
	{
	super( out );
	}

public void $213( Object record ) throws IOException
	{
	// Writes the low byte of each char, then the newline that ends the record.
	writeBytes( record + "\n" );
	}

} //class
