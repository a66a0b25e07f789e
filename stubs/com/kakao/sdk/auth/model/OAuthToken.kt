// Stand-in for the Kakao SDK v2 auth model (not served): the token a Kakao login hands back, with the scopes agreed to.
package com.kakao.sdk.auth.model

data class OAuthToken(val accessToken: String, val scopes: List<String>? = null)
