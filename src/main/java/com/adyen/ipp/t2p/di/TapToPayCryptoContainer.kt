/*
 * Builds a dependency container whose constructor arguments come from a native call. Element 2 of
 * the returned array supplies the set of containers, and element 0 supplies the Value whose i is
 * passed along. A second native call then finishes setup.
 */
@file:Suppress("UNCHECKED_CAST")

package com.adyen.ipp.t2p.di

import com.adyen.ipp.core.api.di.Container
import ipp_pttp.Loader
import ipp_pttp.Value

class TapToPayCryptoContainer private constructor(state: Array<Any?>) :
	Container(state[2] as Set<Container>, (state[0] as Value).i) {

	constructor() : this(`$ipp_pttp$B5dd4035b`())

	init {
		// The native side finishes setting up the container from the state.
		`$ipp_pttp$E5dd4035b`(this, state)
	}

	companion object {
		@JvmField
		var instance: TapToPayCryptoContainer? = null

		init {
			System.loadLibrary("ipp_pttp")
			Loader.l(-2063207555)
			`$ipp_pttp$COI`()
		}

		@JvmStatic
		private external fun `$ipp_pttp$B5dd4035b`(): Array<Any?>

		@JvmStatic
		private external fun `$ipp_pttp$COI`()

		@JvmStatic
		private external fun `$ipp_pttp$E5dd4035b`(target: Any?, state: Any?)
	}
}
