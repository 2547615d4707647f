/*
 * Builds the standard present-card screen as a column with an amount and status header, a looping
 * video in the middle, and a contactless dot indicator with icons at the bottom. The header text
 * and the CardReadingState come from the top bar state and the present-card state. The
 * CardReadingState is remembered on its three flags. The centre video is started on an embedded
 * surface by createVideoPlayer, which reports the video's aspect ratio once the player is
 * prepared. Until then the surface is transparent and square; afterwards it fades in at the real
 * ratio. Each player is released when its surface is destroyed, or right away if setup throws.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.t2p.ui.composable.present.standard

import android.content.Context
import android.media.MediaPlayer
import android.view.Surface
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.AndroidEmbeddedExternalSurface
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import java.util.Locale
import com.adyen.ipp.api.internal.payment.ui.format
import com.adyen.ipp.api.internal.ui.components.widget.PaymentAmountWidgetLarge
import com.adyen.ipp.api.internal.ui.helpers.localActiveLocale
import com.adyen.ipp.api.internal.ui.helpers.resolve
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.taptopay.R
import com.adyen.ipp.t2p.mvi.TapToPayUiState
import com.adyen.ipp.t2p.ui.composable.present.component.CardReadingState
import com.adyen.ipp.t2p.ui.composable.present.component.ContactlessDotIndicator
import com.adyen.ipp.t2p.ui.composable.present.component.ContactlessIcons
import com.adyen.ipp.t2p.ui.composable.present.component.StandardPaymentAmount
import com.adyen.ipp.t2p.ui.composable.present.component.StandardPresentCardText
import com.adyen.ipp.t2p.ui.composable.present.component.TransactionDetailsContent

/**
 * Fraction of the centre row's height given to the video surface, so 30% of that height stays
 * empty.
 */
private val PlayerFootprint = 0.7f

/**
 * Read by createVideoPlayer each time a surface is created, so assigning a new value affects only
 * players created afterwards.
 */
var videoResId: Int = R.raw.ippm_taptopay_android_top_loop

@Composable
private fun CenterContent(modifier: Modifier = Modifier) {
  val context = LocalContext.current
  // Stays null until a prepared player reports a nonzero height; while null the surface is
  // invisible and square.
  val videoAspectRatio = remember { mutableStateOf<Float?>(null) }

  // Once the ratio arrives, alpha goes from 0 to 1 over 100 ms after a 100 ms delay.
  val animatedAlpha by animateFloatAsState(
    targetValue = if (videoAspectRatio.value == null) 0f else 1f,
    animationSpec = TweenSpec(durationMillis = 100, delay = 100),
    label = "video fade in"
  )

  Row(
    modifier = modifier,
  ) {
    AndroidEmbeddedExternalSurface(
      modifier = Modifier
        .fillMaxHeight(PlayerFootprint)
        .aspectRatio(videoAspectRatio.value ?: 1f, true)
        .align(Alignment.CenterVertically)
        .alpha(animatedAlpha),
    ) {
      // Runs whenever the surface becomes available, so each new surface gets its own player.
      onSurface { surface, _, _ ->
        val mp = createVideoPlayer(context, surface) { aspectRatio ->
          videoAspectRatio.value = aspectRatio
        }
        // The player is null if setup failed, hence the safe call; releasing here ties the
        // player's lifetime to this surface.
        surface.onDestroyed { mp?.release() }
      }
    }
  }
}

@Composable
fun StandardDefaultPresentCard(
  topBarState: TapToPayUiState.TopBarState,
  transactionState: TapToPayUiState.ScreenState.PresentCard,
  cardDotsCallback: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier
      .padding(horizontal = PosMobileDimens.paddingSmall)
      .fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // A new CardReadingState is built only when one of the three flags changes.
    val cardReadingState = remember(
      transactionState.isReading,
      transactionState.isDetected,
      transactionState.isFailed
    ) {
      CardReadingState(
        transactionState.isReading,
        transactionState.isDetected,
        transactionState.isFailed,
      )
    }

    Row(
      verticalAlignment = Alignment.CenterVertically,
    ) {
      PaymentAmountWidgetLarge(
        amount = {
          val currentLocale = localActiveLocale.current ?: Locale.getDefault()
          val formattedAmountText = remember(topBarState.amount, currentLocale) {
            topBarState.amount.format(currentLocale)
          }

          StandardPaymentAmount(
            formattedAmountText,
            topBarState.title.resolve(),
          )
        },
        state = {
          StandardPresentCardText(
            true,
            cardReadingState.isError,
            transactionState.presentCardText,
          )
        },
        details = { TransactionDetailsContent(transactionState.transactionDetails) },
      )
    }

    // Weight 1 gives the video row all the height left after the header and the bottom indicator
    // and icons.
    CenterContent(
      modifier = Modifier.weight(1f),
    )

    ContactlessDotIndicator(
      state = cardReadingState,
      onComplete = cardDotsCallback,
    )

    // Icons at the bottom
    ContactlessIcons()
  }
}

// Starts looping the video on the surface; returns null when the player could not be set up
internal fun createVideoPlayer(
  context: Context,
  surface: Surface,
  onVideoAspectRatio: (Float) -> Unit,
): MediaPlayer? {
  // Created outside runCatching so the failure branch can release it.
  val mp = MediaPlayer()

  return runCatching {
    mp.setSurface(surface)
    mp.isLooping = true

    // Playback errors are reported as handled
    mp.setOnErrorListener { _, _, _ ->
      true
    }

    // Playback starts only after the asynchronous preparation below finishes.
    mp.setOnPreparedListener { preparedPlayer ->
      preparedPlayer.start()

      // Guards the division: 1920x1080 gives about 1.78, while a height of 0 leaves the ratio null
      // and the surface hidden.
      if (preparedPlayer.videoHeight > 0) {
        onVideoAspectRatio(preparedPlayer.videoWidth.toFloat() / preparedPlayer.videoHeight)
      }
    }

    // use closes the resource descriptor as soon as it has been handed to the player.
    context.resources.openRawResourceFd(videoResId).use {
      mp.setDataSource(it)
    }

    // Returns immediately; the prepared listener runs later.
    mp.prepareAsync()
    mp
  }.getOrElse {
    mp.release()
    null
  }
}
