/*
 * Constructor marker that capturedTypeConstructor returns and typeProjection reads in
 * TypeSystemContext.
 */
package typesystem

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker

interface TypeCheckerMarker : TypeConstructorMarker
