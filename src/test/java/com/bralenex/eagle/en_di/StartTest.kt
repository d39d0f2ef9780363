package com.bralenex.eagle.en_di

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The app's start, as Android does it: the manifest's launcher activity, resolved through the package
// manager, opens; its screen is written to target/start.png for a person to look at.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun launcherOpensWithItsScreen() {
        val context = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        val activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity::class.java)).setup().get()
        assertEquals(Pass::class.java, activity.javaClass)

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
