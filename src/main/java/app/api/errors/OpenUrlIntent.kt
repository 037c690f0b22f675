package app.api.errors

import android.content.Intent
import android.net.Uri

/** An intent that opens the url in whatever app handles it. */
fun getOpenUrlIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
