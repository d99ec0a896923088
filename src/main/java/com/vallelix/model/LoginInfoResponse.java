/*
 * Gson-filled answer to a login lookup. It tells which IdentityProvider applies and, for SAML, the
 * URL and the form fields to post there.
 */
package com.vallelix.model;

import java.util.Map;

/**
 * How a user name logs in: with a password (DEFAULT) or at a SAML identity provider, in which case
 * the form fields are posted to idpUrl.
 */
public class LoginInfoResponse {

  public enum IdentityProvider {
    DEFAULT,
    SAML2,
    UNKNOWN
  }

  private IdentityProvider identityProvider;
  private String idpUrl;
  private Map<String, String> form;

  /**
   * A missing or unrecognised provider reads as UNKNOWN.
   */
  public IdentityProvider getIdentityProvider() {
    return identityProvider != null ? identityProvider : IdentityProvider.UNKNOWN;
  }

  public String getIdpUrl() {
    return idpUrl;
  }

  public Map<String, String> getForm() {
    return form;
  }
}
