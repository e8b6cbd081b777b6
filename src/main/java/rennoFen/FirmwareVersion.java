/*
 * Fetches a device's firmware version and type from a REST service and downloads a firmware file,
 * checking it against a SHA-256 checksum sent with the response. Both network methods build their
 * own HTTP client, send an HTTP Basic Authorization header built from the caller's object, and
 * close the client when done. The passed-in Version or FirmwareDetails object supplies the
 * endpoint, device id and credentials, receives the results, and is returned as the same instance.
 * A download writes the body under user.home/Documents/LiFeKinnex/<wifiModule>/<devType>/, reads
 * it back, renames it to <version>.dfu and keeps it only if its hash matches.
 */
package rennoFen;

import zaldaTor.TokenHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.ow2.util.base64.Base64;

/**
 * This is firmware version class definition .
 */

public class FirmwareVersion {
	String version;
	
	/**
	 * The logger is created under TokenHandler's class name, so messages from this class appear in
	 * that log category.
	 */
	private static Log logger = LogFactory.getLog(TokenHandler.class);

	/**
	 * Returns the firmware version number reported by the cloud for the device
	 * @param  versionObj Version object
	 * @return  versionObj version numbers it will update to Version object
	 */
public Version getVersion(Version versionObj) throws ClientProtocolException, IOException, URISyntaxException {
		logger.info( " Calling getVersion of device from Cloud" );

		// Nothing is registered in this provider; authentication comes only from the Authorization
		// header set explicitly on the request.
		CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
		CloseableHttpClient httpClient = HttpClientBuilder
			    .create()
			    .setDefaultCredentialsProvider(credentialsProvider)
			    .build();

		try {
		    URIBuilder builder = new URIBuilder(versionObj.getRestAPI());
		    // setParameter adds deviceid as a query parameter, replacing any deviceid already
		    // present in the configured URL.
		    builder.setParameter("deviceid", versionObj.getDeviceId());

		    HttpGet request = new HttpGet(builder.build());
		    String version_num = "";
		    String dev_type = "";
			// Basic auth encodes "username:password" in Base64, using the platform default charset
			// because getBytes takes no argument.
			String userPassword = versionObj.getUsername() +":" +versionObj.getPassword();
			   char[] credentials = Base64.encode(userPassword.getBytes());
			   request.setHeader("Authorization", "Basic " + new String(credentials));
			   CloseableHttpResponse response = httpClient.execute(request);
		    // The response is closed in the finally block whether parsing succeeds or not; an
		    // IOException while reading is only printed, and the method still returns versionObj.
		    try {
		    	HttpEntity httpEntity = response.getEntity();
		    	String result = EntityUtils.toString(httpEntity,"utf-8");
		        
		    	JSONObject jsonObject = new JSONObject(result);
		        System.out.print(jsonObject);
		        // getString throws JSONException when a key is missing. Because the version is
		        // stored first, a reply lacking "device-type" leaves the version set and the type
		        // unchanged, and the exception propagates.
		        version_num = jsonObject.getString("firmware-version");
		        versionObj.setVersionNumber(version_num);
		        
		        dev_type = jsonObject.getString("device-type");
		        versionObj.setdevType(dev_type);
		    } catch (IOException e) {
		        e.printStackTrace();
		    } finally {
		        response.close();
		    }
		} finally {
		    httpClient.close();
		}
		return versionObj;
	}

/**
 * Downloads the firmware file from the cloud and verifies its checksum
 * @param  firmwareData Firmware details 
 * @return  firmwareData updated with the checksum and file path when the checksum matches
 */
public FirmwareDetails getFirmwareDownload(FirmwareDetails firmwareData, String version_num, String dev_type,  String wifiModule) throws ClientProtocolException, IOException, URISyntaxException, NoSuchAlgorithmException {
		
		logger.info( " Calling getFirmwareDownload of device from Cloud" );


		CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
		CloseableHttpClient httpClient = HttpClientBuilder
			    .create()
			    .setDefaultCredentialsProvider(credentialsProvider)
			    .build();

		try {
		    URIBuilder builder = new URIBuilder(firmwareData.getRestAPI());
		    builder.setParameter("deviceid", firmwareData.getDeviceId());

		    HttpGet request = new HttpGet(builder.build());
			String userPassword = firmwareData.getUsername() +":" +firmwareData.getPassword();
		   char[] credentials = Base64.encode(userPassword.getBytes());
		   request.setHeader("Authorization", "Basic " + new String(credentials));
		   CloseableHttpResponse response = httpClient.execute(request);
			StatusLine status = response.getStatusLine();
		    int statusCode = status.getStatusCode();
		    // Any status other than 200 skips the whole download, and firmwareData comes back with
		    // no filename or checksum set.
		    if(statusCode == 200){
			    try {
			
			    	System.out.println( " RESPONSE :" + response );
					System.out.println(response.getProtocolVersion());
					System.out.println(response.getStatusLine().getStatusCode());
					System.out.println(response.getStatusLine().getReasonPhrase());
					System.out.println(response.getStatusLine().toString());
					
					String filename = "";
					String checksum = "";
					// For a header such as attachment; filename=fw.bin; checksum=abc=, the
					// parameters give filename "fw.bin" and checksum "abc=". Only a header with
					// exactly one element is parsed; otherwise both values stay empty.
					Header header = response.getFirstHeader("Content-Disposition");

		            if (header != null) 
		            {
		            	HeaderElement[] values = header.getElements();
		                if (values.length == 1)
		                {
		                	NameValuePair param = values[0].getParameterByName("filename");
		                	if (param != null) 
		                    {
		                		filename = param.getValue(); 
		                    }
		                	
		                	 NameValuePair param1 = values[0].getParameterByName("checksum");
		                	 if (param1 != null) 
			                    {
			                		checksum = param1.getValue(); 
			                    }
		                }
		            }

		            System.out.println("Cloud Version number is "+version_num);
		            // This is the same folder that dfuUpgrade.getDFUfile checks for <version>.dfu,
		            // so a file kept here is reused on later calls.
		            String myDocumentPath = System.getProperty("user.home") + "/Documents/LiFeKinnex/"+wifiModule+"/"+ dev_type+"/";
		            
					System.out.println("path is    "+myDocumentPath);
					File folder = new File(myDocumentPath);
					if (!folder.exists())
					{
						folder.mkdirs();
					}
					
						
					// The final name uses version_num rather than the server's filename, so the
					// file can later be found by version alone.
					File newfile = new File(myDocumentPath+"/"+version_num +".dfu");
					File downloadFile = new File(myDocumentPath+"/"+filename);
					// The download is rejected unless its canonical path lies inside the folder.
					// For example, "../x.dfu" resolves outside it, and an empty filename resolves
					// to the folder itself; both throw, and the exception is caught and printed
					// below.
					if (!downloadFile.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
						throw new IOException("Invalid file name: " + filename);
					}
					System.out.println("filename :"+filename+"  --- chucksum:"+checksum);
					HttpEntity entity = response.getEntity();
					if (entity != null) {
						// The body is copied one byte at a time through buffered streams into the
						// server-named file.
						BufferedInputStream bis = new BufferedInputStream(entity.getContent());
						BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(downloadFile));
						int inByte;
						while ((inByte = bis.read()) != -1)  bos.write(inByte);
						bis.close();
						bos.close();
						System.out.println( " END Reading the File");

						
						
					}
					
					// Now read back for the checksum check..
					
					byte[] bytesArray = new byte[(int) downloadFile.length()]; 

					// The bytes are read into memory before the rename, so the hash below does not
					// depend on whether the rename succeeds.
					FileInputStream fis = new FileInputStream(downloadFile);
					fis.read(bytesArray); //read file into bytes[]
					fis.close();
					
					String newfilename = null;
					boolean success = downloadFile.renameTo(newfile);
					if (success) {
						System.out.println("Rename succesful");
					
						newfilename = version_num+ ".dfu";
						System.out.println("New File name is   "+newfilename);
					} else {		
						System.out.println("Rename failed");
					}
				
					System.out.println("Old path : "+downloadFile.getPath());
					System.out.println("New path : "+newfile.getPath());					
					// Base64 of the 32-byte SHA-256 digest is a 44-character string with padding,
					// which is compared as text with the header value.
					char[] encodedChecksum = Base64.encode(getSHA_bytes(bytesArray));
					
					String checksumValue = "";
					for (char cc : encodedChecksum) 
					{
						checksumValue += cc;
					}
					System.out.println("filepath is "+filename);
					System.out.println( " CHECKSUM File ="+ checksum.equals(checksumValue));
					System.out.println(checksumValue+ "  "+encodedChecksum.length);
					System.out.println(checksum);
					
					// An empty checksum, from a missing header or parameter, never equals the
					// 44-character value, so the download fails the check.
					if(checksum.equals(checksumValue))
					{
						System.out.println( " CHECKSUM PASSED");
						firmwareData.setChecksum(checksum);
						firmwareData.setFilename(newfile.getPath());
					}
					else 
					{
						System.out.println("CHECKSUM FAILED");
						// Only the renamed file is deleted, and setFilename is not called, so
						// callers see no new path on a mismatch.
						newfile.delete();
					
					}

			    } catch(Exception ee){
			    	ee.printStackTrace();
			    }
			    finally {
			        response.close();
			    }
		    }

		} 
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally {
		    httpClient.close();
		}
		// The checksum and file path are set on firmwareData only when the checksum matched.
		return firmwareData;
	}

	/**
	 * Computes the SHA-256 hash of the input.
	 * 
	 * @param input input byte array
	 * @return byte array corresponding to the hash value
	 * @exception NoSuchAlgorithmException if algorithm could not be found.
	 */
	public static byte[] getSHA_bytes(byte[] input) throws NoSuchAlgorithmException
	{  
	    // Every Java platform is required to provide SHA-256, so this lookup does not fail on a
	    // standard runtime.
	    MessageDigest md = MessageDigest.getInstance("SHA-256");
	    return md.digest(input);
	}
}
