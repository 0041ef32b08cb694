/*
 * Static file helpers for moving objects between a file and $19/$26 streams, listing directories,
 * copying, renaming, deleting, backing up and reading lines. Failures are caught, not thrown. Each
 * is reported through $21.$180, prefixed with $21.$269.$49 text when $21.$269 is set. The caller
 * then gets a negative status code, false, or whatever result was built so far.
 */
package sydalia.f2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.util.Random;
import java.util.Vector;

import sydalia.f4.$21;

public class FileUtil {


		/**
		 * Returns -21 if opening, transferring or closing throws; otherwise returns the status
		 * from transfer, 0 or -51. The stream is closed on both paths.
		 */
		public static int pipeFromFile (String fileName, $26 receiver) {
			$19 objectFile=null;
			int status=0;
			try {
			  objectFile = new $19(new BufferedInputStream(new FileInputStream(fileName)));
				status = transfer(objectFile, receiver);
				objectFile.close();
			} catch (Exception e) {
				$21.$180(0,($21.$269 != null ? $21.$269.$49("MESSAGE", "1000", "1000") : "1000")+"pipe("+fileName + "), = " + e);
				try {
					if (objectFile != null) objectFile.close();
				} catch (Exception e2) { };
				return -21;
			}
			return status;
		}

		/**
		 * Mirrors pipeFromFile: writes everything read from sender into a new or truncated file,
		 * with the same -21 and transfer codes.
		 */
		public static int pipeToFile ($19 sender, String fileName) {
			$26 objectFile=null;
			int status=0;
			try {
				objectFile = new $26(new BufferedOutputStream(new FileOutputStream(fileName)));
				status = transfer (sender, objectFile);
				objectFile.close();
			} catch (Exception e) {
				$21.$180(0,($21.$269 != null ? $21.$269.$49("MESSAGE", "1000", "1000") : "1000")+" pipe(" + fileName + ") = " + e);
				try {
					if (objectFile != null) objectFile.close();
				} catch (Exception e2) { };
				return -21;
			}
			return status;
		}

		// returns 0 on success, -51 if the transfer failed
		public static int transfer ($19 sender, $26 receiver) {
			Object obj;
			int status=0;
			int msgCount=0;

			try {
				// Reads one object ahead: each object from $150 is handed to $213 only if $151
				// returns false after that read, so the object read when $151 turns true is not
				// written.
				obj = sender.$150();
				while (!sender.$151()) { 
					receiver.$213 (obj);
					msgCount++;
					obj = sender.$150();
				}
			} catch (Exception e) {
				$21.$180(0,($21.$269 != null ? $21.$269.$49("MESSAGE", "1000", "1000") : "1000")+" pipe(" + receiver + ") = " + e);
				status = -51;
			}
			// Also runs after a failure, so msgCount gives the number of objects written before
			// the exception.
			$21.$180(9," " + " saved "+msgCount+" objects");
			return status;
		}

		public static Vector listFiles (String dirName, boolean full) {
			return listEntries (dirName, full, true, true, false);
		}
		
		/**
		 * Each name is the entry name, without its last extension unless full, plus a tab and the
		 * lastModified milliseconds if includeDate; "log.txt" with full false and includeDate true
		 * gives "log", a tab and the time.
		 */
		public static Vector listEntries (String dirName, boolean full, boolean includeDate, boolean includeFiles, boolean includeDirs) {
			String[] names;
			Vector result = new Vector(0);
			File entry;
			int cutPos;

			try {
				// list() returns null for a missing or unreadable directory, which leaves the
				// empty vector.
				names = new File(dirName).list();
				if (names != null) {
					result = new Vector(names.length);
					for (int i=0; i<names.length; i++) {
						if( ( entry = new File(dirName+"/"+ names[i]) ) !=null ) {
							boolean entryIsDir = entry.isDirectory();

							if (! ((entryIsDir && !includeDirs) || (!entryIsDir && !includeFiles)) ) {
								String fileName;
								if (full) fileName = names[i];
								else {
									cutPos = names[i].lastIndexOf('.');
									fileName = (cutPos >= 0) ? names[i].substring(0, cutPos) : names[i];
								}
								if (includeDate) fileName += "\t" + entry.lastModified();
								result.addElement (fileName);
							}
						}
					}
				}

			} catch (Exception se) {
				// An exception keeps the entries added before it, and the returned vector is never
				// null.
				$21.$180(0,($21.$269 != null ? $21.$269.$49("MESSAGE", "1000", "1000") : "1000")+" list(" + dirName + ","+full+","+includeDate+","+includeFiles+","+includeDirs+") = " + se);
			}
			
			if ((result==null) || (result.size()==0)) {
				$21.$180(9," list("+dirName+","+full+","+includeDate+","+includeFiles+","+includeDirs+") = 0 files/folders");
			}
			return result;
		}

		public static boolean exists (String fileName) {
			try {			  return (new File(fileName)).exists();
			} catch (Exception e) {
				return false;
			}
		}

		public static boolean isDirectory (String fileName) {
			try {			  return (new File(fileName)).isDirectory();
			} catch (Exception e) {
				return false;
			}
		}

		/**
		 * Returns 0 on success and -25 otherwise. When a security manager exists, checkDelete may
		 * throw, and the catch reports that exception.
		 */
		public static int deleteFile (String fileName) {
			try {
				if ((new File(fileName)).delete()) return 0;
				else {	
					SecurityManager security = System.getSecurityManager();
					if (security != null) security.checkDelete(fileName);
					else $21.$180(0,($21.$269 != null ? $21.$269.$49("MESSAGE", "1000", "1000") : "1000")+"delete(" + fileName + ")");
				}
			} catch (Exception e) {
				$21.$180(0,($21.$269 != null ? $21.$269.$49("MESSAGE", "1000", "1000") : "1000")+"delete(" + fileName + "), = " + e);
			}
			return -25;
		}

		public static boolean renameFile (String oldFile, String newFile) {
			// Removes an existing target first, since File.renameTo can fail when the target
			// exists.
			if (exists(newFile)) { deleteFile (newFile); }
			try {
				return (new File(oldFile)).renameTo(new File(newFile));
			} catch (Exception e) {
				$21.$180(0,($21.$269 != null ? $21.$269.$49("MESSAGE", "1000", "1000") : "1000")+"renameTo(" + oldFile + "," + newFile + "), = " + e);
			}
			return false;
		}

		/**
		 * Neither backup nor restore creates the backup subdirectory, so it must already exist for
		 * the copy or rename to succeed.
		 */
		public static boolean backup (String dirName, String fileName, boolean rename) {
			String fromName = dirName+"/"+fileName;
			String toName = dirName+"/backup/"+fileName;
			return (rename)? renameFile (fromName, toName) : copy (fromName, toName);
		}

		public static boolean restore (String dirName, String fileName, boolean rename) {
			String fromName = dirName + "/backup/" + fileName;
			String toName = dirName + "/" + fileName;
			return (rename)? renameFile (fromName, toName) : copy (fromName, toName);
		}
		
		public static String parentDirectory (String fileName) {
			String newName;
			int i;
			
			// Uses the last separator of either kind, dropping a trailing one first: "a/b/" gives
			// "a/b" if that is a directory, else "a". A name without any separator gives ".".
			if ((fileName==null) || (fileName.length()<=0)) return null;
			i = fileName.lastIndexOf('\\');
			if (i<fileName.lastIndexOf('/')) i = fileName.lastIndexOf('/');
			if (i==fileName.length()-1) {
				newName = fileName.substring(0,i);
				i = newName.lastIndexOf('\\');
				if (i<newName.lastIndexOf('/')) i = newName.lastIndexOf('/');
			} else newName = fileName;
			try {
				if ((new File(newName)).isDirectory()) return newName;
			} catch (Exception es) { }
			return (i>0)? newName.substring(0, i) : ".";
		}
		
		public static boolean copy (String oldFile, String newFile) {
			byte[] buffer = new byte[1024];
			FilterInputStream in = null;
			BufferedOutputStream out = null;
			int count;
					
			try {
				in = new BufferedInputStream(new FileInputStream(oldFile));
				out = new BufferedOutputStream(new FileOutputStream(newFile));
				// Copies in 1024-byte chunks until read returns -1.
				while ((count = in.read(buffer)) > 0) { out.write (buffer, 0, count); }
				in.close(); out.close();
			} catch (Exception e) {
				try {
					if (in != null) in.close();
				} catch (Exception e2) {};
				try {
					if (out != null) out.close();
				} catch (Exception e2) {}; 
				return false;
			}
			return true;
		}
		
		public static boolean makeDirectory (String dirName) {
			return new File(dirName).mkdir();
		}
		

		public static String randomString (int count) {
			Random r = new Random();
			char[] s = new char[count];
			int i;
			int c;
			
			// Maps each random int onto a digit or letter: 200 becomes 200 % 122 = 78, 'N'; 60
			// lies between '9' and 'A' and becomes 67, 'C'; 95 lies between 'Z' and 'a' and
			// becomes 101, 'e'.
			for (i=0; i<count; i++) {
				c = Math.abs(r.nextInt());
				if (c>'z') c = c % 'z';
				if (c<'0') c = c + '0';
				// skip the gaps between digits, upper and lower case letters
				if ((c>'9') && (c<'A')) c = c + 7;
				else if ((c>'Z')&&(c<'a')) c = c + 6;
				try {
					s[i] = (char) c;
				} catch (Exception e) {
					s[i] = 'A';
				}
			}
			return new String(s);
		}
		
		public static Vector readLines (String fileName) {
			DataInputStream fin;
			String line;
			Vector result = new Vector(20);

			line = null;
			fin = null;
			// On any error the lines read so far are returned, and the vector is never null.
			try {
				fin = new DataInputStream(new BufferedInputStream(new FileInputStream(fileName)));
				while ((line = fin.readLine()) != null) {
					result.addElement (line);
				}
				fin.close();
			} catch (Exception e) {
				try { if (fin != null) fin.close(); } catch (Exception e2) {}
			}
			return result;
		}
		
}
