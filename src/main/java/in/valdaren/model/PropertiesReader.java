package in.valdaren.model;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;

/**
 * A simple utility class that reads a properties file
 * and returns the key value pairs associated with this file
 *
 */
public final class PropertiesReader {

	/**
	 * Reads a give properties file from a given file input stream
	 *
	 * @param propertyFileInputStream the file input stream associated with the properties
	 *        file to be read
	 * @return a LinkedHashMap containing the key-value pairs
	 */
	public static LinkedHashMap readProperties(InputStream propertyFileInputStream) {
		final LinkedHashMap hashMap = new LinkedHashMap();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(
					propertyFileInputStream, "UTF-8"));
			String line;

			while ((line = reader.readLine()) != null) {
				// Splits on the first '=' only, so a value may itself contain '='.
				final String keyValue[] = line.split("=", 2);
				// A line without '=' (a blank or comment line) holds no pair and is skipped.
				if (keyValue.length == 2)
					hashMap.put(keyValue[0], keyValue[1]);
			}

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			throw new RuntimeException(e1);
		} catch (IOException e2) {
			e2.printStackTrace();
			throw new RuntimeException(e2);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e3) {
					e3.printStackTrace();
				}
			}
		}
		return hashMap;
	}
}
