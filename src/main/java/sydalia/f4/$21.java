package sydalia.f4;

import sydalia.f2.Config;

/**
 * The log and the message table.
 */
public class $21
{
	/**
	 * Set by openDatabase when messages is true; null until then.
	 */
	public static Config	$269;

/**
 * Writes the message to standard output, whatever its level.
 */
public static void $180( int level, String message )
	{
	System.out.println( message );
	}

} //class
