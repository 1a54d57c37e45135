// Stand-in for BRV's TypeList (com.drake.brv.reflect, not served): a list that carries its full type, type
// arguments included, so that lists of different element types can be told apart.
package com.drake.brv.reflect

import kotlin.reflect.KType

class TypeList<T>(val type: KType, list: List<T>) : List<T> by list
