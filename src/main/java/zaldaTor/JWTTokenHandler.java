/*
 * Fetches an ID token in two steps. createJWT loads service account credentials from a key file
 * and signs an RS256 JWT with iss, target_audience and aud claims that expires one hour after
 * issue. getIDToken posts that JWT as a jwt-bearer assertion to the aud URL and returns the
 * id_token field of a 200 reply. Apart from the credentials file failing to load, failures come
 * back as an empty string.
 */
package zaldaTor;

import Declarations.Constants;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.google.auth.oauth2.ServiceAccountCredentials;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JWTTokenHandler {
	private static Log logger = LogFactory.getLog(JWTTokenHandler.class);

	/**
	 * Reading the credentials file can throw out of this method. Errors while casting the key or
	 * signing are caught, and the empty initial token is returned instead.
	 */
	public String createJWT() throws Exception {
		logger.info(" Calling CreateJWT function to create jwt token ");
		ServiceAccountCredentials credential;
		try (FileInputStream credentialsFile = new FileInputStream(Constants.SERVICE_ACCOUNT_KEY_FILE)) {
			credential = ServiceAccountCredentials.fromStream(credentialsFile);
		}

		PrivateKey privateKey = credential.getPrivateKey();
		String privateKeyId = credential.getPrivateKeyId();

		System.out.println(" privateKey :" + (privateKey != null ? privateKey.getAlgorithm() : null));
		System.out.println(" privateKeyId :" + privateKeyId);

		String token = "";
		// Expiry uses this timestamp, for example now + 3,600,000 ms, one hour. The issued-at time
		// comes from a separate new Date(), so the two can differ by a few milliseconds.
		long now = System.currentTimeMillis();
		try {
			// With no public key the algorithm can sign but not verify. A key that isn't RSA
			// throws ClassCastException here, which the catch below absorbs.
			Algorithm algorithm = Algorithm.RSA256(null, (RSAPrivateKey) privateKey);
			token = JWT.create().withClaim("iss", Constants.JWT_TOKEN_ISS) // service account ID, from the JSON
					.withClaim("target_audience", Constants.JWT_TOKEN_TARGET_AUDIENCE_URL) // URL of the resource to be accessed
					.withClaim("aud", Constants.JWT_TOKEN_AUD_URL) // point at which the above will be traded in for an ID Token
					// expires one hour after issue
					.withIssuedAt(new Date()).withExpiresAt(new Date(now + 3600L * 1000L)).sign(algorithm);
			System.out.println("JWT TOKEN created, length =" + token.length());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return token;

	}

	/**
	 * Returns an empty string for a non-200 status, for any exception, and when the reply lacks
	 * id_token, because getString then throws inside the inner try. An empty assertion from
	 * createJWT is still posted.
	 */
	public String getIDToken() throws IOException {
		logger.info(" Calling getIdToken function to create jwt id token ");

		CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
		CloseableHttpClient httpClient = HttpClientBuilder.create().setDefaultCredentialsProvider(credentialsProvider).build();

		try {
			// create the post rest API call
			URIBuilder urlb = new URIBuilder(Constants.JWT_TOKEN_AUD_URL);
			JSONObject json = new JSONObject();
			json.put("grant_type", "urn:ietf:params:oauth:grant-type:jwt-bearer");
			// createJWT runs here, so its file-loading errors land in the outer catch.
			json.put("assertion", createJWT());

			HttpPost request = new HttpPost(urlb.build());
			request.setEntity(new StringEntity(json.toString(), ContentType.APPLICATION_JSON));
			System.out.println("request:" + request);

			CloseableHttpResponse response = httpClient.execute(request);
			System.out.println("Token Status Code " + response.getStatusLine().getStatusCode());

			if (response.getStatusLine().getStatusCode() == 200) {
				try {

					System.out.println(" RESPONSE :" + response);
					HttpEntity entity = response.getEntity();
					String result = EntityUtils.toString(entity, "utf-8");
					JSONObject jsonObject = new JSONObject(result);

					System.out.println(jsonObject.keySet());
					// Returning from inside the try still runs the inner finally, which closes the
					// response, and then the outer finally, which closes the client.
					return jsonObject.getString("id_token");
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					response.close();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			// The client is closed on every path, including the early return above.
			httpClient.close();
		}
		return "";
	}

	/**
	 * Prints the token to standard output for a manual run.
	 */
	public static void main(String[] args) throws Exception {

		JWTTokenHandler googleJWTClient = new JWTTokenHandler();

		System.out.println("  -IDToken - " + googleJWTClient.getIDToken());
	}

}
