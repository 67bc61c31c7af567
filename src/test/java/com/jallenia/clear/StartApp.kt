package com.jallenia.clear

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (`mvn -B -o test-compile exec:exec@start`): launches the manifest's launcher
 * activity with its application class, agrees to the privacy agreement as a first-time user,
 * prints the texts of the daily checklist and the single-task prompt as it goes back from each,
 * reaches the main screen, prints the texts it shows and saves it as target/start-screen.png.
 * Not named *Test, so the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @After
    fun stopApp() {
        StartFlow.endProcess()
    }

    @Test
    fun start() {
        val splash = StartFlow.launchSplash()
        println("Started ${splash.javaClass.name} with ${splash.application.javaClass.name}")
        println("Agreement: " + StartFlow.texts(StartFlow.agreementView(splash)).joinToString(" | "))
        val main = StartFlow.pastStartFlow(StartFlow.agree(splash)) { screen ->
            println("Now showing ${screen.javaClass.name}; back from it")
            StartFlow.texts(screen.window.decorView).forEach { println("  $it") }
        }
        println("Now showing ${main.javaClass.name}")
        val decor = main.window.decorView
        StartFlow.texts(decor).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen (${decor.width}x${decor.height}) saved to ${png.absolutePath}")
    }
}
