package com.adyen.ipp.core.api.di

import java.util.TreeMap
import java.util.TreeSet
import kotlin.reflect.KClass

/**
 * A container is an abstract topologic container, that contains dependency providers,
 * for a specific scope. Each container also specifies the [containers] it is linked to,
 * which are searched when looking for providers in [Direction.Downwards] direction.
 *
 * When creating a [Container] use [provider] and [singletonProvider] to set up the
 * container's dependency providers.
 *
 * @see Provider
 * @see ProviderScope
 *
 * @param containers the containers searched after this one when looking for providers downwards;
 * this container is registered as their upwards container.
 * @param order the priority of this container, containers with lower [order] are searched first,
 * containers with the same [order] are sorted by their class name.
 * */
public open class Container(
    containers: Set<Container> = emptySet(),
    @JvmField internal val order: Int = 0,
) {

    /**
     * The container scope from which all other containers are/will be children from.
     */
    public companion object {

        /**
         * Origin has no linked containers and order 0. AppContainer lists it, so it becomes
         * AppContainer's downward container.
         */
        public val Origin: Container = Container()

        /**
         * Returns a tree set containing the [Direction.Downwards] containers or the [Direction.Upwards]
         * containers, according to the [direction] parameter.
         *
         * @param direction the direction in which the containers are retrieved.
         * */
        @JvmSynthetic
        internal fun selectByDirection(direction: Direction, container: Container): TreeSet<Container> {
            // Returns the live set, not a copy, so containers linked later are included.
            return when (direction) {
                Direction.Downwards -> container.downwards
                Direction.Upwards -> container.upwards
            }
        }
    }

    /**
     * Defines the direction in which [Container] will look for a specified dependency.
     * Containers with lower [order] are searched first.
     * */
    public sealed interface Direction {
        /**
         * The providers will be searched in the current [Container], then downwards
         * into the containers provided in the constructor of this [Container], in increasing
         * [order] of each container.
         * */
        data object Downwards : Direction

        /**
         * The providers will be searched in the current [Container], then upwards
         * into the containers that were given this [Container] in their constructors,
         * in increasing [order] of each container.
         * */
        data object Upwards : Direction
    }

    /**
     * Keys are "qualifiedName:name", for example "android.content.Context:application_context".
     */
    @JvmSynthetic
    internal val providers = TreeMap<String, Provider<*>>()

    @JvmSynthetic
    internal val downwards: TreeSet<Container>

    @JvmSynthetic
    internal val upwards: TreeSet<Container>

    init {
        val ascendingOrderComparator = Comparator<Container> { o1, o2 -> o1.order.compareTo(o2.order) }
        // Ties in order are broken by simple class name. Two containers with the same order and
        // simple name compare equal, so a TreeSet keeps only the first. Anonymous classes have a
        // null simpleName, which compareValues sorts before any name.
        val orderComparator = Comparator<Container> { o1, o2 ->
            val result = ascendingOrderComparator.compare(o1, o2)
            if (result != 0) return@Comparator result
            val name1 = o1::class.simpleName
            val name2 = o2::class.simpleName
            compareValues(name1, name2)
        }

        downwards = TreeSet(orderComparator)
        upwards = TreeSet(orderComparator)

        downwards.addAll(containers)
        // Each child gets this container as an upward link here. The order property is already
        // set, so the child's TreeSet can sort it.
        downwards.forEach { it.upwards.add(this) }
    }

    /**
     * Searches for a [Provider] for a dependency of the given [klass], using a specified [identifier].
     * The search order can be configured with a [children] function, and starts
     * at this [Container], then each child container is searched in turn, recursively.
     * */
    @JvmSynthetic
    private fun searchProvider(
        klass: KClass<*>,
        identifier: String,
        children: Container.() -> Set<Container>,
    ): Provider<*>? {
        // The key must match the format in putProvider. A class without a qualified name, such as
        // an anonymous one, yields "null:identifier".
        val dependencyKey = "${klass.qualifiedName}:$identifier"

        val provider = providers[dependencyKey]
        if (provider != null) return provider

        // The search is depth-first: a child's whole chain is searched before its next sibling.
        children().forEach { child ->
            val childProvider = child.searchProvider(klass, identifier, children)
            if (childProvider != null) return childProvider
        }

        return null
    }

    /**
     * Specializes [searchProvider] to a specific type of [Direction],
     * */
    @JvmSynthetic
    public fun findProvider(
        klass: KClass<*>,
        name: String,
        direction: Direction,
    ): Provider<*>? = searchProvider(klass, name) { selectByDirection(direction, this) }

    public fun putProvider(
        klass: KClass<*>,
        name: String,
        provider: Provider<*>,
    ) {
        // Putting the same class and name again replaces the earlier provider.
        providers[klass.qualifiedName + ":" + name] = provider
    }
}
