/*
 * Names the status strings for camera-roll access. The controller's authorisationStatus returns
 * only AUTHORISED, SHOULD_EXPLAIN or NOT_DETERMINED, and callers compare these values as strings.
 */
package com.elsarix.extension.camerarollextended.controller;

public class AuthorisationStatus
{
    public static final String                  UNKNOWN         = "unknown";
    public static final String                  RESTRICTED      = "restricted";
    public static final String                  DENIED          = "denied";
    public static final String                  NOT_DETERMINED  = "not_determined";
    public static final String                  AUTHORISED      = "authorised";
    public static final String                  SHOULD_EXPLAIN  = "should_explain";

}
