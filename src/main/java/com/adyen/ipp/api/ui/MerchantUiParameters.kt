/*
 * Defines the merchant-facing UI settings as parcelable interfaces, nesting one animation
 * hierarchy each for tap-to-pay, the card reader and kiosk mode. A caller picks a case by
 * implementing the matching sub-interface. Some cases carry a position enum and some carry
 * nothing. The companion's create fills every omitted setting with a default and wraps the five
 * values in a MerchantUiParametersData. The internal uiDelay constant sits beside them as a fixed
 * half-second Duration.
 */
package com.adyen.ipp.api.ui

import android.os.Parcelable
import com.adyen.ipp.common.CardReaderAnimationHolder
import com.adyen.ipp.common.DefaultCardReaderAnimationType
import com.adyen.ipp.common.MerchantUiParametersData
import com.adyen.ipp.common.MerchantUiSettings
import com.adyen.ipp.common.NfcFrontAnimationType
import com.adyen.ipp.common.TapToPayDefaultAnimationType
import com.adyen.ipp.common.TapToPayUiParametersData
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Built as 0.5 converted through DurationUnit.SECONDS, so it equals 500 milliseconds.
 */
internal val uiDelay = 0.5.toDuration(DurationUnit.SECONDS)

/**
 * UI settings of the payment screens: the merchant's logo, how long a result stays on screen, and
 * the animations of tap-to-pay, the card reader and kiosk mode.
 */
interface MerchantUiParameters : Parcelable {
    // create uses 0 for this when no logo is passed.
    val merchantLogo: Int
    // create defaults this to 4 seconds.
    val autoDismissDelay: Duration
    val tapToPayUiParameters: TapToPayUiParameters
    val cardReaderUiParameters: CardReaderUiParameters
    val kioskModeUiParameters: KioskModeUiParameters

    interface TapToPayUiParameters : Parcelable {
        val animation: TapToPayAnimationType

        /**
         * Three cases: Default carries no data, while Front and Directional each carry their own
         * position enum.
         */
        interface TapToPayAnimationType : Parcelable {
            interface Default : TapToPayAnimationType

            /**
             * Front offers three positions, whereas the kiosk Static front offers seven.
             */
            interface Front : TapToPayAnimationType {
                val position: NfcFrontPosition

                // The standard screen centres the antenna: top, middle or bottom.
                enum class NfcFrontPosition { TopCenter, Center, BottomCenter }
            }

            interface Directional : TapToPayAnimationType {
                val position: NfcDirectionalPosition

                // The standard screen points only up or down to the antenna.
                enum class NfcDirectionalPosition { TopCenter, BottomCenter }
            }
        }
    }

    // Default carries no data, while Simplified adds a Left or Right position.
    interface CardReaderUiParameters : Parcelable {
        val animation: CardReaderAnimationType

        interface CardReaderAnimationType : Parcelable {
            interface Default : CardReaderAnimationType

            interface Simplified : CardReaderAnimationType {
                val position: Position

                enum class Position { Left, Right }
            }
        }
    }

    interface KioskModeUiParameters : Parcelable {
        /**
         * create passes false here by default.
         */
        val applyToAllTablets: Boolean
        val pinInputAlignment: PinInputAlignment
        val animation: TapToPayKioskAnimationType

        /**
         * create defaults the PIN input to Left.
         */
        enum class PinInputAlignment { Left, Right }

        /**
         * Front splits into Static, which takes a named position, and Dynamic, which takes two
         * Float biases. Directional takes one of twelve positions.
         */
        interface TapToPayKioskAnimationType : Parcelable {
            interface Front : TapToPayKioskAnimationType {
                interface Static : Front {
                    val position: NfcFrontPosition
                }

                interface Dynamic : Front {
                    /**
                     * Read together with yBias to place the animation; the allowed range is not
                     * enforced here.
                     */
                    val xBias: Float
                    val yBias: Float
                }

                /**
                 * Seven positions; create uses Center for its default kiosk animation.
                 */
                enum class NfcFrontPosition { TopLeft, TopCenter, TopRight, LeftCenter, Center, RightCenter, BottomCenter }
            }

            interface Directional : TapToPayKioskAnimationType {
                val position: NfcDirectionalPosition

                /**
                 * Twelve values, with FacingLeft and FacingRight variants only at the four
                 * corners.
                 */
                enum class NfcDirectionalPosition {
                    TopLeft, TopCenter, TopRight, TopLeftFacingLeft, TopRightFacingRight,
                    CenterLeft, CenterRight,
                    BottomLeft, BottomCenter, BottomRight, BottomLeftFacingLeft, BottomRightFacingRight,
                }
            }
        }
    }

    // With @JvmStatic and @JvmOverloads, Java callers get static create overloads that drop
    // parameters from the end. For example, passing only merchantLogo and autoDismissDelay keeps
    // the default tap-to-pay, card reader and kiosk settings.
    companion object {
        /**
         * Builds the parameters; every argument left out takes the plain default (no logo, the
         * default animations, kiosk mode off with the PIN pad on the left).
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            merchantLogo: Int = 0,
            autoDismissDelay: Duration = 4.toDuration(DurationUnit.SECONDS),
            tapToPayUiParameters: TapToPayUiParameters = TapToPayUiParametersData(TapToPayDefaultAnimationType.instance),
            cardReaderUiParameters: CardReaderUiParameters = CardReaderAnimationHolder(DefaultCardReaderAnimationType.INSTANCE),
            kioskModeUiParameters: KioskModeUiParameters = MerchantUiSettings(
                false,
                KioskModeUiParameters.PinInputAlignment.Left,
                NfcFrontAnimationType(KioskModeUiParameters.TapToPayKioskAnimationType.Front.NfcFrontPosition.Center),
            ),
        ): MerchantUiParameters = MerchantUiParametersData(
            merchantLogo,
            autoDismissDelay,
            tapToPayUiParameters,
            cardReaderUiParameters,
            kioskModeUiParameters,
        )
    }
}
