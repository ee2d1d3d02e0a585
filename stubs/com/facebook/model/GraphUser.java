// Stand-in for the Facebook SDK (sign-in service, not rebuilt): a logged-in user.
package com.facebook.model;

public interface GraphUser {
}
