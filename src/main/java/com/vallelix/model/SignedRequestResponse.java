package com.vallelix.model;

/**
 * Plain public-field holder whose data section carries an app URL and a signed request string.
 */
public class SignedRequestResponse {
  public static class Data {
    public String appUrl;
    public String signedRequest;
  }

  public Data data;
}
