/*
 * Wraps a Crashlytics UserMetadata in a private property and exposes no members.
 */
package app.session

import com.google.firebase.crashlytics.internal.metadata.UserMetadata

class UserMetadataHolder(private val userMetadata: UserMetadata)
