// Stand-in for the Facebook SDK class of the same name (com.facebook:facebook-core). Graph API
// answers come from Facebook's servers; here GraphRequest answers locally and hands its JSON
// answer to the callback directly.
package com.facebook;

/**
 * The answer to a GraphRequest.
 */
public class GraphResponse {
    GraphResponse() {
    }
}
