/*
 * Constructor marker that TypeSystemContext maps to its parameter through constructorParameter.
 */
package typesystem

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker

interface TypeParameterMarker : TypeConstructorMarker
