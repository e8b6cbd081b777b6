/*
 * Provisions a device on a remote REST service using basic authentication. deviceExists chooses a
 * device type and group from devType, asks checkDevice whether the device is known, and fills a
 * ProvisionDetails with fixed credentials and PEM keys. It posts that through deviceProvisionGCT
 * and then checks the device again. createOpenSSLKeys writes the EC key pair into the user's
 * Documents keys folder, and readPubFile and readPriFile read it back from there. The keys must
 * therefore exist before deviceExists runs, or readPriFile throws and the result becomes ERROR.
 */
package zaldaTor;

import Declarations.Constants;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.ow2.util.base64.Base64;

public class GCProvision {
	private static Log logger = LogFactory.getLog(GCProvision.class);

	/**
	 * Returns "created" when every step ran without an exception and "ERROR" when one threw, such
	 * as a missing private key file. It returns "ERROR404" whenever the final existence check
	 * itself fails, overriding both. The "created" result is set no matter which status flag
	 * deviceProvisionGCT records.
	 */
	public String deviceExists(String deviceid, String devType) {
		logger.info(" Calling device Exist for GCT");
		String response = null;
		String devicetype = null;

		String groupname = null;

		// A null devType throws NullPointerException here, outside any try. Both branches use the
		// same group; only the device type differs.
		if (devType.equals("hotswap")) {
			devicetype = "APB-1112_ST";
			groupname = "GCT_PROD";
		} else {
			devicetype = "FBC-1116_ST";
			groupname = "GCT_PROD";
		}

		// This makes a full HTTP request, and its result is only printed.
		System.out.println("Device Status " + checkDevice(deviceid));

		/* Device provision method calling */

		try {
			logger.info("Creating device");
			ProvisionDetails provisionDetails = new ProvisionDetails();

			provisionDetails.setRestAPI(Constants.GCT_DEVICE_PROVISION_URL);
			provisionDetails.setDeviceId(deviceid);
			provisionDetails.setDevicetype(devicetype);
			provisionDetails.setGroupname(groupname);
			provisionDetails.setUsername(Constants.GCT_DEVICE_PROVISION_USERNAME);
			provisionDetails.setPassword(Constants.GCT_DEVICE_PROVISION_PASSWORD);
			// readPubFile returns null when the file can't be read, whereas readPriFile below
			// throws, which sends control to the catch.
			provisionDetails.setPublickey(readPubFile());
			// The private key is only loaded into the details; deviceProvisionGCT sends just the
			// device id, device type, group name and public key.
			provisionDetails.setPrivatekey(readPriFile());
			provisionDetails.setStatus(false);

			// The return value is ignored because the same object is updated in place with the
			// status flag.
			deviceProvisionGCT(provisionDetails); // device provisioning
			System.out.println("Status =" + provisionDetails.isStatus());
			System.out.println("Private key loaded =" + (provisionDetails.getPrivatekey() != null));

			response = "created";
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Entered into catch block");
			response = "ERROR";
		}

		// Only an exception inside checkDevice changes the response; NOTFOUND, FOUND or null leave
		// it as it was.
		if ("ERROR".equals(checkDevice(deviceid))) {
			System.out.println("Error404");
			response = "ERROR404";
		}

		return response;

	}

	/**
	 * Returns FOUND, NOTFOUND or ERROR, or null when the body parses but holds neither phrase. A
	 * body that isn't a JSON object throws during parsing and yields ERROR.
	 */
	public String checkDevice(String deviceid) {
		logger.info(" Calling Check device Exist In GCT ");
		String status = null;

		try {
			// The provider holds no credentials; authentication comes from the Authorization
			// header set by hand below.
			CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
			CloseableHttpClient httpClient = HttpClientBuilder.create().setDefaultCredentialsProvider(credentialsProvider).build();

			URIBuilder builder = new URIBuilder(Constants.GCT_DEVICE_CHECK_URL); // URL
																					// to
																					// check
																					// device
			builder.setParameter("deviceid", deviceid); // Device ID to check

			// URIBuilder encodes the device id as the deviceid query parameter, so special
			// characters in the id are escaped.
			HttpGet request = new HttpGet(builder.build());

			// Create the basic authentication header
			String userPassword = Constants.GCT_DEVICE_PROVISION_USERNAME + ":" + Constants.GCT_DEVICE_PROVISION_PASSWORD;

			// getBytes uses the platform default charset, so non-ASCII credentials can encode
			// differently on each machine.
			char[] credentials = Base64.encode(userPassword.getBytes()); // Encode access
																// credentials
			// Create the header
			request.setHeader("Authorization", "Basic " + new String(credentials));

			CloseableHttpResponse response = httpClient.execute(request);
			HttpEntity httpEntity = response.getEntity();
			String result = EntityUtils.toString(httpEntity, "utf-8"); // Entity
																		// response
																		// to
																		// JSONobject
			response.close();
			httpClient.close();

			System.out.println(" checkDevice : " + result);

			JSONObject jsonObject = new JSONObject(result);

			System.out.println("JSON Object " + jsonObject);

			// The test is a case-sensitive substring search over the serialized JSON. "Device not
			// Found" is tested first, so a body containing both phrases gives NOTFOUND.
			if ((jsonObject.toString()).contains("Device not Found")) {
				System.out.println("Device not found in GCP Cloud");
				status = "NOTFOUND";
			} else if ((jsonObject.toString()).contains("Exists")) {
				System.out.println("Device is present in GCP Cloud");
				status = "FOUND";
			}

		} catch (Exception i) {
			i.printStackTrace();
			status = "ERROR";
		}

		return status;
	}

	/**
	 * Sets status true whenever the POST runs and its response is read, whatever the HTTP status
	 * code: a 500 reply still counts as true. Only an exception sets it false. Returns the same
	 * object it was given.
	 */
	public static ProvisionDetails deviceProvisionGCT(ProvisionDetails provisionDetails) {
		boolean status = false;
		try {
			CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
			CloseableHttpClient httpClient = HttpClientBuilder.create().setDefaultCredentialsProvider(credentialsProvider).build();
			// create the post rest API call
			URIBuilder urlb = new URIBuilder(provisionDetails.getRestAPI());
			HttpPost request = new HttpPost(urlb.build());

			// Create the payload body in JSON format
			JSONObject payload = new JSONObject();
			payload.put("deviceid", provisionDetails.getDeviceId());
			payload.put("devicetype", provisionDetails.getDevicetype());
			payload.put("groupname", provisionDetails.getGroupname());
			payload.put("publickey", provisionDetails.getPublickey());

			/** Add the payload to the POST Request */
			request.setEntity(new StringEntity(payload.toString(), ContentType.APPLICATION_JSON));

			// Create the basic authentication header
			String userPassword = provisionDetails.getUsername() + ":" + provisionDetails.getPassword();

			char[] credentials = Base64.encode(userPassword.getBytes()); // Encode access
			// credentials
			request.setHeader("Authorization", "Basic " + new String(credentials));

			// Connection failures throw IOException here and reach the outer catch with status
			// false.
			CloseableHttpResponse response = httpClient.execute(request);

			try {
				System.out.println(" RESPONSE :" + response);
				System.out.println(response.getProtocolVersion());
				System.out.println(response.getStatusLine().getStatusCode());
				System.out.println(response.getStatusLine().getReasonPhrase());
				System.out.println(response.getStatusLine().toString());

				HttpEntity entity = response.getEntity();
				// A reply without a body has no entity, so nothing is printed for it.
				if (entity != null) {
					String result = EntityUtils.toString(entity);

					System.out.println(result);
				}

			} finally {
				// Once a response exists, both the response and the client are closed even if
				// printing or reading the body throws.
				response.close();
				httpClient.close();
			}
			// Reached only when nothing above threw.
			status = true;
		} catch (Exception n) {
			status = false;
			n.printStackTrace();

		}

		provisionDetails.setStatus(status);
		return provisionDetails;
	}

	/**
	 * Creates the keys folder, hides it with the Windows attrib command, and then runs an openssl
	 * executable from the working directory. That executable first writes a prime256v1 private key
	 * and then derives the public key from it. Exit codes are only printed, so a failed step is
	 * not reported to callers.
	 */
	public static void createOpenSSLKeys() throws InterruptedException {
		logger.info(" Calling Create Public and private keys for device");
		try {

			// This must match the folder that readPubFile and readPriFile read from.
			String myDocumentKeysPath = System.getProperty("user.home") + "/Documents/LiFeKinnex/keys/";
			System.out.println("my Documentpath " + myDocumentKeysPath);

			File folder = new File(myDocumentKeysPath);

			if (!folder.exists()) {
				folder.mkdirs();
			}

			String space = " ";
			String privateKey = myDocumentKeysPath + "ec_private.pem";

			if (privateKey.contains(space)) {
				privateKey = "\"" + privateKey + "\"";
			}

			String publicKey = myDocumentKeysPath + "ec_public.pem";

			if (publicKey.contains(space)) {
				publicKey = "\"" + publicKey + "\"";
			}

			// The folder is quoted only after privateKey and publicKey have been built from its
			// unquoted form, so those paths are not quoted twice.
			if (myDocumentKeysPath.contains(space)) {

				myDocumentKeysPath = "\"" + myDocumentKeysPath + "\"";
			}

			String hideCommand[] = { "attrib", "+h", myDocumentKeysPath };
			System.out.println("myDocumentKeysPath=" + myDocumentKeysPath);

			Process hideProcess = Runtime.getRuntime().exec(hideCommand);

			// waitFor blocks until attrib exits; its exit code is printed but changes nothing.
			final int hideStatus = hideProcess.waitFor();

			System.out.println("key path exceution Status " + hideStatus);

			// Create the Runtime object which helps to execute windows command
			Runtime run = Runtime.getRuntime();

			// "./openssl" is resolved against the process working directory. -noout leaves the
			// curve parameters block out of the file, so it holds only the key.
			String privateKeyCommand[] = { "./openssl", "ecparam", "-genkey", "-name", "prime256v1", "-noout", "-out", privateKey };

			Process privateKeyProcess = run.exec(privateKeyCommand);

			// The command is built now but run only after the private key process has exited,
			// because it reads that file.
			String publicKeyCommand[] = { "./openssl", "ec", "-in", privateKey, "-pubout", "-out", publicKey };

			System.out.println("  EXEC complete private key");

			int status = privateKeyProcess.waitFor();
			System.out.println("Private key creation Status " + status);

			System.out.println("  EXEC complete public key");

			Process publicKeyProcess = run.exec(publicKeyCommand);

			status = publicKeyProcess.waitFor();
			System.out.println("Public key creation Status " + status);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reads the whole public key file and turns "EC PUBLIC KEY" PEM labels into plain "PUBLIC KEY"
	 * labels. It also strips carriage returns, so a file with CRLF line endings comes back with LF
	 * only. Any failure prints a message and returns null.
	 */
	public static String readPubFile() {
		try {

			String myDocumentKeysPath = System.getProperty("user.home") + "/Documents/LiFeKinnex/keys";

			File f = new File(myDocumentKeysPath + "/ec_public.pem");

			FileInputStream fis = new FileInputStream(f);
			DataInputStream dis = new DataInputStream(fis);

			// The buffer is sized from the file length; readFully either fills it exactly or
			// throws when the file is shorter.
			byte[] keyBytes = new byte[(int) f.length()];
			dis.readFully(keyBytes);
			dis.close();

			String key = new String(keyBytes);

			// When the EC labels are absent, these replacements leave the text unchanged.
			key = key.replace("-----BEGIN EC PUBLIC KEY-----", "-----BEGIN PUBLIC KEY-----");
			key = key.replace("-----END EC PUBLIC KEY-----", "-----END PUBLIC KEY-----");
			key = key.replace("\r", "");
			return key;

		} catch (Exception e) {
			System.out.println("Exception in readpubfile function");
			return null;

		}

	}

	/**
	 * Unlike readPubFile, errors propagate, and the text is returned as read, carriage returns
	 * included. The trailing slash plus "/ec_private.pem" makes a double separator, which
	 * java.io.File collapses.
	 */
	public static String readPriFile() throws Exception {

		String myDocumentKeysPath = System.getProperty("user.home") + "/Documents/LiFeKinnex/keys/";

		File f = new File(myDocumentKeysPath + "/ec_private.pem");
		FileInputStream fis = new FileInputStream(f);
		DataInputStream dis = new DataInputStream(fis);

		byte[] keyBytes = new byte[(int) f.length()];
		dis.readFully(keyBytes);
		dis.close();

		// Bytes are decoded with the platform default charset.
		return new String(keyBytes);

	}
}
