@file:Suppress("UNCHECKED_CAST")

package com.adyen.ipp.t2p.di

import com.adyen.ipp.core.api.di.Container
import ipp_pttp.Loader
import ipp_pttp.Value

/**
 * Indexes differ from TapToPayCryptoContainer: [1] is the Set, [3] the order ([0] holds the
 * default-arguments mask of the compiled constructor call), so layouts can't be copied across.
 */
class TapToPayDataContainer private constructor(state: Array<Any?>) :
	Container(state[1] as Set<Container>, (state[3] as Value).i) {

	constructor() : this(`$ipp_pttp$B44388952`())

	init {
		// The native side finishes setting up the container from the state.
		`$ipp_pttp$E44388952`(this, state)
	}

	companion object {
		@JvmField
		var instance: TapToPayDataContainer? = null

		init {
			System.loadLibrary("ipp_pttp")
			Loader.l(-738309618)
			`$ipp_pttp$COI`()
		}

		@JvmStatic
		private external fun `$ipp_pttp$B44388952`(): Array<Any?>

		@JvmStatic
		private external fun `$ipp_pttp$COI`()

		@JvmStatic
		private external fun `$ipp_pttp$E44388952`(target: Any?, state: Any?)
	}
}
