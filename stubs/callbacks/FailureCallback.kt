// Stand-in for Play services' failure listener under the name MainFragmentType implements.
package callbacks

import com.google.android.gms.tasks.OnFailureListener

interface FailureCallback : OnFailureListener
