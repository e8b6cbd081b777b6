/*
 * Runs a browser sign-in, exchanges codes for tokens, keeps an ID token cached and wraps the
 * authorized HTTP calls that provision and look up devices. createServerSocket listens on a local
 * port, launches the sign-in URL with rundll32 and pulls a code out of the first line the
 * redirected browser sends. createIDToken posts such a code, with client credentials, as JSON and
 * copies the token fields from the reply. createToken reuses the static tokenId while
 * isTokenActive reports more than 600 seconds left, and otherwise gets a new one from
 * JWTTokenHandler. Each device method builds its own pooled client with buildHttpClient, sends a
 * bearer-authorized request, copies chosen JSON fields into a DeviceStatus or Device and closes
 * the client in a finally block.
 */
package zaldaTor;

import Declarations.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/** This Class is Used to receive Code from google after google authentication 
 *	and To obtain Google ID Token which receive from Google Authentication
 *	and Check the Token Validity whether it is active or not.!
 * 	
 */


public class TokenHandler 
{
	private static Log logger = LogFactory.getLog(TokenHandler.class);

	/**
	 * Shared by every instance because it is static, and null until createToken first stores a
	 * token; createToken is the only method here that reads or writes it.
	 */
	public static String tokenId = null;

	/**
	 * Returns the trimmed sign-in code, or the text "TIMEOUT" when accept times out, the read
	 * fails or the request line can't be parsed. IOExceptions other than BindException thrown
	 * while binding or launching on the first port are not caught and leave the method.
	 */
	public String createServerSocket(String url) throws IOException
	{
			
		logger.info(" Calling createServerSocket to create Server socket");
		
		// Starting from an unbound socket keeps server non-null, so the finally close always
		// works. If both binds fail, accept on this unbound socket throws a SocketException, which
		// the catch below turns into "TIMEOUT".
		ServerSocket server = new ServerSocket();
		String signInCode;
		Runtime rt = Runtime.getRuntime();
		try 
		{
			// Constants.SERVERSOCKET_PORT is a mutable static, so the port used here is whatever
			// an earlier call left in it.
			server = new ServerSocket(Constants.SERVERSOCKET_PORT);	
		    System.out.println("Listening for connection on port 8081 ....");
		    // 120000 ms is two minutes. The timeout must be set before accept runs; when it
		    // expires, accept throws SocketTimeoutException, an IOException, and the method
		    // returns "TIMEOUT".
		    server.setSoTimeout(120000);
		    // The browser is launched only after the socket is listening, so the redirect that
		    // follows sign-in can reach it.
		    rt.exec("rundll32 url,FileProtocolHandler " + url);
		} 
		catch (BindException be)
		{
			logger.info(" Calling createServerSocket: Already Bind Exception: Port used.");
			// The shared constant is changed before the retry, so any later code that reads
			// Constants.SERVERSOCKET_PORT sees 8085.
			Constants.SERVERSOCKET_PORT = 8085;
			
			// The retry on 8085 sets the same two-minute accept timeout.
			try 
			{
				server = new ServerSocket(Constants.SERVERSOCKET_PORT);
				System.out.println("Listening for connection on port 8085 ....");
				server.setSoTimeout(120000);
				rt.exec("rundll32 url,FileProtocolHandler " + url);
			} 
			catch (BindException b)
			{
				// On a second bind failure server stays the unbound socket, so the accept below
				// fails at once and the method returns "TIMEOUT".
				logger.info(" Calling createServerSocket: Already Bind Exception: Port used.");
				Constants.SERVERSOCKET_PORT = 8085;
				
			} catch (Exception e) 
			{
				// Other failures in the retry, such as the launch command failing, are only
				// printed; if the bind had succeeded, the accept below still waits for a
				// connection.
				e.printStackTrace();
			}
		}

		try 
		{
			// Blocks until a connection arrives or the timeout expires. Only the first request
			// line is read, and nothing is written back to the browser.
			Socket socket = server.accept();
		    InputStream in = socket.getInputStream();
		    InputStreamReader isr = new InputStreamReader(in);
		    BufferedReader br = new BufferedReader(isr);
		    // A line with no "=" makes result[1] throw ArrayIndexOutOfBoundsException, and a null
		    // line throws NullPointerException. The catch below turns both into "TIMEOUT", and the
		    // finally closes the server socket.
		    String codeString = br.readLine(); 
			// Example: the line "GET /?code=abcdXYZ&scope=s HTTP/1.1" splits on "=" so result[1]
			// is "abcdXYZ&scope". Splitting that on "&" gives "abcdXYZ", and substring(4) keeps
			// "XYZ", so the result is "4/XYZ". A first value shorter than four characters throws
			// StringIndexOutOfBoundsException, which is caught as "TIMEOUT".
			String result[] = codeString.split("=");
			String[] res = result[1].split("&");
			signInCode = "4/" + res[0].substring(4);
			System.out.println(" Code    : " + signInCode); 
			return signInCode.trim();
		} 
		catch(IOException | RuntimeException io)
		{
			io.printStackTrace();
			// Every IO or runtime failure becomes the same sentinel, so callers can't tell a
			// timeout from a malformed request.
			return "TIMEOUT";
		}
    	finally
	    {
	    	// Runs on every path, including the returns, so the port is released for the next
	    	// sign-in attempt.
	    	server.close();
	    }
		
	}

	/**
	 * Posts the code, client id, client secret, redirect URI and grant type as one JSON body to
	 * tokenDetails.getApiURL(). On status 200 it fills the token type and ID token. Any other
	 * status returns a Token with neither field set. A reply without either key makes getString
	 * throw a JSONException, which propagates after both finally blocks close the response and
	 * client.
	 */
	public Token createIDToken(TokenDetails tokenDetails) throws IOException, URISyntaxException
	{
		logger.info(" Calling createIDToken to create Token");
		
		Token token = new Token();
	    // The credentials provider is left empty, and this client is built directly rather than
	    // through buildHttpClient.
	    CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
        CloseableHttpClient httpClient = HttpClientBuilder.create().setDefaultCredentialsProvider(credentialsProvider).build(); 
		try 
	    {
		    URIBuilder urlb = new URIBuilder(tokenDetails.getApiURL());
		    JSONObject json = new JSONObject();
		    json.put("code", tokenDetails.getCode());
		    json.put("client_id", tokenDetails.getClient_id());
		    json.put("client_secret", tokenDetails.getClient_secret());
		    json.put("redirect_uri", tokenDetails.getRedirect_uri());
		    json.put("grant_type", tokenDetails.getGrant_type()); 
			HttpPost request = new HttpPost(urlb.build());
			request.setEntity(new StringEntity(json.toString(), ContentType.APPLICATION_JSON));
			
			System.out.println("request:" + request);
		
		    CloseableHttpResponse response = httpClient.execute(request);
		    System.out.println("Token Status Code " + response.getStatusLine().getStatusCode());
		    
			if(response.getStatusLine().getStatusCode() == 200) {	
			    try 
				{
			    	System.out.println(" RESPONSE :"+response);
				    System.out.println(response.getProtocolVersion());
				    System.out.println(response.getStatusLine().getStatusCode());
				    System.out.println(response.getStatusLine().getReasonPhrase());
				    System.out.println(response.getStatusLine().toString());
				    HttpEntity entity = response.getEntity();
			    	String result = EntityUtils.toString(entity, "utf-8");
			    	JSONObject jsonObject = new JSONObject(result);
					
			    	token.setTokenType(jsonObject.getString("token_type"));
				    token.setTokenID(jsonObject.getString("id_token"));
				   
				} 
			    finally
				{
				    response.close();
				}
			}
	    } 
		finally
		{
	    	// Closing the client in a finally releases its connections whether the call succeeds,
	    	// returns early or throws.
	    	httpClient.close();
		}
		logger.info(" End of createIDToken to create Token");
		return token;
	}

	/**
	 * When the cached token passes the check, the returned Token carries only the ID and no token
	 * type. The check runs on every call, so each call makes at least one network request, even
	 * the first one, while tokenId is still null.
	 */
	public Token createToken() throws IOException, URISyntaxException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException
	{
		logger.info(" Calling to create Token");
		Token token = new Token();
		if(isTokenActive(tokenId)) 
		{
			token.setTokenID(tokenId);
			return token;
		}
		else
		{
			JWTTokenHandler jwt = new JWTTokenHandler();
			token.setTokenID(jwt.getIDToken());
		
			logger.info("Token Data received");
			// Storing the new token in the static field lets later calls from any instance reuse
			// it until it nears expiry.
			tokenId = token.getTokenID();
			logger.info(" Created Token ID");
			
			logger.info(" End of create Token");
			return token;
		}

	}
	
	//To check whether the token is active or not
	
	public boolean isTokenActive(String token) throws ClientProtocolException, IOException, URISyntaxException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException
	{
		logger.info(" Calling isTokenActive to check the token validity" );
		//Token Validation with Google.
		CloseableHttpClient httpClient = buildHttpClient();
		logger.info("Token ACtive or not");
		try 
	    {
			// The token is appended unescaped, and a null token becomes the text "null".
			// Characters that are not legal in a URI make URIBuilder throw URISyntaxException.
			String url = Constants.TOKEN_VALIDITY_URL + token;
		    URIBuilder builder = new URIBuilder(url);
			HttpGet request = new HttpGet(builder.build());
		    CloseableHttpResponse response = httpClient.execute(request);
			if(response.getStatusLine().getStatusCode() == 200) {
			    
				try 
				{
					System.out.println(" RESPONSE :"+response);
				    System.out.println(response.getProtocolVersion());
				    System.out.println(response.getStatusLine().getStatusCode());
				    System.out.println(response.getStatusLine().getReasonPhrase());
				    System.out.println(response.getStatusLine().toString());
				    HttpEntity httpEntity = response.getEntity();
			    	String result = EntityUtils.toString(httpEntity, "utf-8");
			    	JSONObject jsonObject = new JSONObject(result);
					
			    	System.out.println(jsonObject);
				    
				    // Example: expires_in 3599 gives true, while 600 or 45 gives false. A reply
				    // without expires_in throws a JSONException; only IOException is caught here,
				    // so it propagates after the response and client are closed.
				    long expiryTime = jsonObject.getNumber("expires_in").longValue();
						
					// Tokens with ten minutes or less left are treated as expired
					if(expiryTime <=600) 
						return false;
					else
						return true;
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
					System.out.println("Entered into isTokenActive Catch block");
				} 
			    finally
			    {
			    	response.close();
			    }
			}
		    else 
		    {	
		    	return false;
		    }
	    } 
		finally
		{
	    	httpClient.close();
	    }
		// Reached only when reading the 200 body throws an IOException; a failed read therefore
		// counts as an inactive token.
		return false;
	}
		
	/**
	 * Posts the public key from GCProvision.readPubFile() with the bearer token from api. Status
	 * 403 records only the code. Status 500 prints the JSON error body and records the code.
	 * Status 200 records id, association code and status. Any other status returns a DeviceStatus
	 * with nothing set.
	 */
	public DeviceStatus provisionDevice(RestAPI api,String serial_No,String devType) throws Exception{
		logger.info(" Calling provisionDevice for client GCP" );
		CloseableHttpClient httpClient = buildHttpClient();
		DeviceStatus ds=new DeviceStatus();

		try 
	    {
		    // Parts are joined without escaping. Example: devType "sensor" and serial "A1" give a
		    // URL ending in "sensor/A1".
		    URIBuilder builder = new URIBuilder(Constants.GCP_PROVISION_DEVICE_URL +devType+"/"+serial_No);
			HttpPost request = new HttpPost(builder.build());
			request.setHeader("Authorization","Bearer "+api.getToken());
			JSONObject payload=new JSONObject();
			payload.put("publicKey", GCProvision.readPubFile());
			System.out.println("json format "+payload);
			request.setEntity(new StringEntity(payload.toString(), ContentType.APPLICATION_JSON));
			 System.out.println("Client Resuest:" +request);
		    CloseableHttpResponse response = httpClient.execute(request);
		    System.out.println("Client Response:"+response);
		    System.out.println(response.getStatusLine().getStatusCode());
		    if(response.getStatusLine().getStatusCode()==403 ){
		    	ds.setStatusCode(response.getStatusLine().getStatusCode());
			    return ds;
		    }
		    else if(response.getStatusLine().getStatusCode()==500 ){
			    HttpEntity httpEntity = response.getEntity();
		    	String result = EntityUtils.toString(httpEntity, "utf-8");
		    	// The 500 body must be JSON; otherwise the JSONException propagates, since the
		    	// method declares Exception.
		    	JSONObject jsonObject = new JSONObject(result);
		    	
		    	System.out.println(jsonObject);
		    	ds.setStatusCode(response.getStatusLine().getStatusCode());
			    return ds;
		    }
			if(response.getStatusLine().getStatusCode() == 200) {	
			    try 
				{
			    	System.out.println(" RESPONSE :"+response);
				    System.out.println(response.getProtocolVersion());
				    System.out.println(response.getStatusLine().getStatusCode());
				    System.out.println(response.getStatusLine().getReasonPhrase());
				    System.out.println(response.getStatusLine().toString());
				    HttpEntity httpEntity = response.getEntity();
			    	String result = EntityUtils.toString(httpEntity, "utf-8");
			    	JSONObject jsonObject = new JSONObject(result);
					
			    	System.out.println("Json Object value is      "+jsonObject);
			    	// A missing key throws a JSONException that the IOException catch below does
			    	// not handle, so it leaves the method after the finally blocks run.
			    	ds.setId(jsonObject.getString("id"));
			    	ds.setAssosiation_code(jsonObject.getString("associationCode"));
			    	ds.setStatusCode(response.getStatusLine().getStatusCode());
			    	return ds;
			    	
				} 
			    catch (IOException e) 
				{
					System.out.println("Exception in zaldaTor.tokenhandler provisionDevice function");
					e.printStackTrace();
				}
			    finally
				{
				    response.close();
				}
			}
	    } 
		finally
		{
	    	httpClient.close();
	    }
		// Reached for statuses other than 200, 403 and 500, or after an IOException while reading
		// the 200 body; ds then carries no fields.
		return ds;
	}
	
	
	/**
	 * Sends the same key payload and bearer token as provisionDevice, but to the retrieve URL
	 * joined with the serial number. On 200 it records only id; no status code is set on any path,
	 * so callers can only check whether id was filled.
	 */
	public DeviceStatus retriveDeviceId(RestAPI api,String serial_No) throws Exception{
		logger.info(" Calling retrive_Id for client GCP" );
		CloseableHttpClient httpClient = buildHttpClient();
		DeviceStatus ds=new DeviceStatus();

		try 
	    {
		    URIBuilder builder = new URIBuilder(Constants.GCP_RETRIEVE_DEVICEID_URL +serial_No);
			HttpPost request = new HttpPost(builder.build());
			request.setHeader("Authorization","Bearer "+api.getToken());
			JSONObject payload=new JSONObject();
			payload.put("publicKey", GCProvision.readPubFile());
			System.out.println("json format "+payload);
			request.setEntity(new StringEntity(payload.toString(), ContentType.APPLICATION_JSON));
			 System.out.println("Client Resuest:" +request);
		    CloseableHttpResponse response = httpClient.execute(request);
		    System.out.println("Client Response:"+response);
		    System.out.println(response.getStatusLine().getStatusCode());
		    // A 500 reply is printed and then an empty DeviceStatus is returned.
		    if(response.getStatusLine().getStatusCode()==500 ){
			    HttpEntity httpEntity = response.getEntity();
		    	String result = EntityUtils.toString(httpEntity, "utf-8");
		    	JSONObject jsonObject = new JSONObject(result);
		    	
		    	System.out.println(jsonObject);
			    return ds;
		    }
			if(response.getStatusLine().getStatusCode() == 200) {	
			    try 
				{
			    	System.out.println(" RESPONSE :"+response);
				    System.out.println(response.getProtocolVersion());
				    System.out.println(response.getStatusLine().getStatusCode());
				    System.out.println(response.getStatusLine().getReasonPhrase());
				    System.out.println(response.getStatusLine().toString());
				    HttpEntity httpEntity = response.getEntity();
			    	String result = EntityUtils.toString(httpEntity, "utf-8");
			    	JSONObject jsonObject = new JSONObject(result);
					
			    	System.out.println("Json Object value is      "+jsonObject);
			    	ds.setId(jsonObject.getString("id"));
			    	
			    	return ds;
			    	
				} 
			    catch (IOException e) 
				{
					e.printStackTrace();
				}
			    finally
				{
				    response.close();
				}
			}
	    } 
		finally
		{
	    	httpClient.close();
	    }
		return ds;
	}
	
/**
 * Follows the same flow as retriveDeviceId against the regenerate URL. A 200 reply fills id and
 * association code, but no path sets a status code.
 */
public DeviceStatus regenerateDeviceCredentials(RestAPI api,String serial_No) throws Exception{
		logger.info(" Calling regenerateDeviceCredentials for client GCP" );
		CloseableHttpClient httpClient = buildHttpClient();
		DeviceStatus ds=new DeviceStatus();

		try 
	    {
		    URIBuilder builder = new URIBuilder(Constants.GCP_REGENERATE_DEVICE_CREDENTIALS_URL +serial_No);
			HttpPost request = new HttpPost(builder.build());
			request.setHeader("Authorization","Bearer "+api.getToken());
			JSONObject payload=new JSONObject();
			payload.put("publicKey", GCProvision.readPubFile());
			System.out.println("json format "+payload);
			request.setEntity(new StringEntity(payload.toString(), ContentType.APPLICATION_JSON));
			 System.out.println("Client Resuest:" +request);
		    CloseableHttpResponse response = httpClient.execute(request);
		    System.out.println("Client Response:"+response);
		    System.out.println(response.getStatusLine().getStatusCode());
		    if(response.getStatusLine().getStatusCode()==500 ){
			    HttpEntity httpEntity = response.getEntity();
		    	String result = EntityUtils.toString(httpEntity, "utf-8");
		    	JSONObject jsonObject = new JSONObject(result);
		    	
		    	System.out.println(jsonObject);
			    return ds;
		    }
			if(response.getStatusLine().getStatusCode() == 200) {	
			    try 
				{
			    	System.out.println(" RESPONSE :"+response);
				    System.out.println(response.getProtocolVersion());
				    System.out.println(response.getStatusLine().getStatusCode());
				    System.out.println(response.getStatusLine().getReasonPhrase());
				    System.out.println(response.getStatusLine().toString());
				    HttpEntity httpEntity = response.getEntity();
			    	String result = EntityUtils.toString(httpEntity, "utf-8");
			    	JSONObject jsonObject = new JSONObject(result);
					
			    	System.out.println("Json Object value is      "+jsonObject);
			    	ds.setId(jsonObject.getString("id"));
			    	ds.setAssosiation_code(jsonObject.getString("associationCode"));
			    	return ds;
			    	
				} 
			    catch (IOException e) 
				{
					e.printStackTrace();
				}
			    finally
				{
				    response.close();
				}
			}
	    } 
		finally
		{
	    	httpClient.close();
	    }
		return ds;
	}
		
	/**
	 * Sends a GET to api.getRestAPI() with the bearer token. A 200 reply fills id, serial number
	 * and provisioning state. Any status other than 200 or 500 returns an empty DeviceStatus.
	 */
	public  DeviceStatus getDeviceStatus(RestAPI api) throws ClientProtocolException, IOException, URISyntaxException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException
	{
		logger.info(" Calling getDeviceStatus to get Device Status" );
		//To get the status of the created device
	    CloseableHttpClient httpClient = buildHttpClient();

	    System.out.println("API  "+api.getRestAPI());
	    
	    DeviceStatus ds=new DeviceStatus();
	    try 
	    {
		    URIBuilder builder = new URIBuilder(api.getRestAPI());
			HttpGet request = new HttpGet(builder.build());
			request.setHeader("Authorization","Bearer "+ api.getToken());
		    CloseableHttpResponse response = httpClient.execute(request);
		    System.out.println(response);
		    if(response.getStatusLine().getStatusCode() == 500) {
			    HttpEntity httpEntity = response.getEntity();
		    	String result = EntityUtils.toString(httpEntity, "utf-8");
		    	JSONObject jsonObject = new JSONObject(result);
		    	
		    	System.out.println(jsonObject);
		    	// The server's error text goes into the provisioning state field, so callers read
		    	// a failure message from the same place as a normal state.
		    	ds.setProvisioningState(jsonObject.getString("error"));
		    }
		    else if(response.getStatusLine().getStatusCode() == 200) {	
			    try 
				{
			    	System.out.println(" RESPONSE :"+response);
				    System.out.println(response.getProtocolVersion());
				    System.out.println(response.getStatusLine().getStatusCode());
				    System.out.println(response.getStatusLine().getReasonPhrase());
				    System.out.println(response.getStatusLine().toString());
				    HttpEntity httpEntity = response.getEntity();
			    	String result = EntityUtils.toString(httpEntity, "utf-8");
			    	JSONObject jsonObject = new JSONObject(result);
					
			    	System.out.println(jsonObject);
			    	ds.setId(jsonObject.getString("id"));
			    	ds.setSerialNumber(jsonObject.getString("serialNumber"));
			    	ds.setProvisioningState(jsonObject.getString("provisioningState"));
				} 
			    catch (IOException e) 
				{
					e.printStackTrace();
				}
			    finally
				{
				    response.close();
				}
			}
	    } 
	    finally
	    {
	    	httpClient.close();
	    }
		return ds;
	}
	
		
	/**
	 * Sends a GET to api.getRestAPI() with the bearer token. Only a 200 reply fills the Device's
	 * id and device type; every other status returns an empty Device.
	 */
	public Device getDeviceID(RestAPI api) throws ClientProtocolException, IOException, URISyntaxException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException
	{
		logger.info(" Calling getDeviceID to get Device ID" );
	    CloseableHttpClient httpClient = buildHttpClient();
	    Device ds=new Device();
		try 
	    {
		    URIBuilder builder = new URIBuilder(api.getRestAPI());
			HttpGet request = new HttpGet(builder.build());
			request.setHeader("Authorization", "Bearer " + api.getToken());
		    CloseableHttpResponse response = httpClient.execute(request);
			System.out.println(response.getStatusLine().getStatusCode());
		    if(response.getStatusLine().getStatusCode() == 200) {	
			    try 
				{
			    	System.out.println(" RESPONSE :"+response);
				    System.out.println(response.getProtocolVersion());
				    System.out.println(response.getStatusLine().getStatusCode());
				    System.out.println(response.getStatusLine().getReasonPhrase());
				    System.out.println(response.getStatusLine().toString());
				    HttpEntity httpEntity = response.getEntity();
			    	String result = EntityUtils.toString(httpEntity, "utf-8");
			    	JSONObject jsonObject = new JSONObject(result);
					
			    	System.out.println(jsonObject);
			    	ds.setId(jsonObject.getString("id"));
			    	ds.setDeviceType(jsonObject.getString("deviceType"));
				} 
			    catch (IOException e) 
				{
					e.printStackTrace();
				}
			    finally
				{
				    response.close();
				}
			}
	    } 
	    finally
	    {
	    	httpClient.close();
	    }
		return ds;
	}

	//Builds an HTTP client that uses the platform's default certificate and host name checks
	
	public CloseableHttpClient buildHttpClient() throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException
	{
		logger.info(" Calling buildHttpClient to create CloseableHttpClient" );
		SSLConnectionSocketFactory sslConnectionSocketFactory = SSLConnectionSocketFactory.getSocketFactory();//With SSL
		Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory>create().register("http", new PlainConnectionSocketFactory())
                .register("https", sslConnectionSocketFactory).build();
		PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(registry);
        // This caps only the total number of pooled connections; the per-route limit keeps the
        // library default. Each method here sends a single request per client, so the cap is never
        // approached.
        cm.setMaxTotal(100);
        // Because a connection manager is supplied, the manager's registry, not
        // setSSLSocketFactory, decides which factory opens https connections.
        CloseableHttpClient httpClient = HttpClients.custom().setSSLSocketFactory(sslConnectionSocketFactory).setConnectionManager(cm).build();
		logger.info("End of buildHttpClient to create CloseableHttpClient" );

		return httpClient;
	}
	
}
