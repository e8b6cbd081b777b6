/*
 * Holds a token's type and identifier as two plain strings, with getters and setters and no
 * checks.
 */
package zaldaTor;

public class Token{
	String tokenType;
	String tokenID;
	public String getTokenType() {
		return tokenType;
	}
	public void setTokenType(String tokenType) {
		this.tokenType = tokenType;
	}
	public String getTokenID() {
		return tokenID;
	}
	public void setTokenID(String tokenID) {
		this.tokenID = tokenID;
	}
}
