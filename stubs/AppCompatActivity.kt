// Stand-in for AndroidX's AppCompatActivity: the platform Activity.
package androidx.appcompat.app

open class AppCompatActivity : android.app.Activity()
