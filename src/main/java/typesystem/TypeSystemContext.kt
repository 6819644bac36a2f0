/*
 * Declares, as member extension functions, the queries and conversions a type checker runs on
 * marker types. Callers therefore need an implementation in scope as receiver, for example inside
 * with(context) { }. A general KotlinTypeMarker is narrowed to simple, flexible, captured or
 * definitely-not-null views through the as* members, and those views lead on to constructors,
 * arguments and bounds. Equality comes from the inherited areEqualTypes. The interface holds no
 * state, so every result comes from the implementing class.
 */
package typesystem

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.*
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

/**
 * Operations on the type markers used by the type checker.
 */
interface TypeSystemContext : TypeEqualityChecker {

    /**
     * Returns the model TypeVariance, the same enum that toTypeVariance in this package produces.
     */
    fun TypeConstructorParameterMarker.parameterVariance():TypeVariance

    fun KotlinTypeMarker.isMarkedNullableType():Boolean

    /**
     * Leads from a TypeParameterMarker to the parameter API, since upperBounds, parameterVariance
     * and isParameterOf all take the result.
     */
    fun TypeParameterMarker.constructorParameter():TypeConstructorParameterMarker

    fun KotlinTypeMarker.isNullableType():Boolean

    /**
     * The list goes with listSize and argumentFromList; simpleTypeArgument and typeArgument give
     * indexed access without it.
     */
    fun SimpleTypeMarker.argumentList():TypeArgumentListMarker

    fun TypeArgumentMarker.argumentVariance():TypeVariance

    fun TypeConstructorMarker.isSameConstructor(other:TypeConstructorMarker):Boolean

    fun KotlinTypeMarker.isErrorType():Boolean

    fun TypeConstructorParameterMarker.isParameterOf(constructor:TypeConstructorMarker):Boolean

    fun TypeConstructorMarker.supertypes():Collection<KotlinTypeMarker>

    fun SimpleTypeMarker.isSimpleTypeMarkedNullable():Boolean

    fun KotlinTypeMarker.normalizedType():KotlinTypeMarker

    fun SimpleTypeMarker.isStubType():Boolean

    /**
     * No signature here fixes an index range; argumentsCount, listSize and parametersCount are the
     * counts callers can use to bound index arguments.
     */
    fun KotlinTypeMarker.argumentsCount():Int

    fun SimpleTypeMarker.normalizedSimpleType():SimpleTypeMarker

    /**
     * The as* conversions declare non-null results, so what a receiver of another kind yields is
     * left to the implementation.
     */
    fun KotlinTypeMarker.asSimpleType():SimpleTypeMarker

    fun KotlinTypeMarker.isDynamicType():Boolean

    fun SimpleTypeMarker.simpleTypeArgument(index:Int):TypeArgumentMarker

    fun KotlinTypeMarker.isFlexibleType():Boolean

    fun KotlinTypeMarker.isCapturedType():Boolean

    fun intersectTypes(types:List<KotlinTypeMarker>):KotlinTypeMarker

    fun TypeConstructorMarker.isDenotable():Boolean

    fun SimpleTypeMarker.correspondingSupertypes(constructor:TypeConstructorMarker):List<SimpleTypeMarker>

    fun TypeConstructorMarker.parameterAt(index:Int):TypeConstructorParameterMarker

    fun TypeConstructorMarker.isIntersectionConstructor():Boolean

    fun TypeConstructorMarker.ownTypeParameter():TypeConstructorParameterMarker

    fun SimpleTypeMarker.asDefinitelyNotNull():DefinitelyNotNullTypeMarker

    fun TypeConstructorMarker.isClassConstructor():Boolean

    /**
     * Bounds of a flexible type are simple types, while lowerSimpleBound and upperSimpleBound
     * accept any KotlinTypeMarker.
     */
    fun FlexibleTypeMarker.lowerBound():SimpleTypeMarker

    fun TypeCheckerMarker.typeProjection():TypeArgumentMarker

    fun FlexibleTypeMarker.upperBound():SimpleTypeMarker

    fun TypeConstructorMarker.isIntegerLiteralConstructor():Boolean

    /**
     * Leads to the captured API: captureStatus, capturedLowerType, isProjectionNotNull,
     * isOldCapturedType and capturedTypeConstructor.
     */
    fun SimpleTypeMarker.asCapturedType():CaptureTypeMarker

    fun SimpleTypeMarker.isSingleClassifierType():Boolean

    fun SimpleTypeMarker.withSimpleNullability(nullable:Boolean):SimpleTypeMarker

    fun KotlinTypeMarker.lowerSimpleBound():SimpleTypeMarker

    /**
     * Ties this context to TypeCheckerState through that class's nested SupertypesPolicy type.
     */
    fun SimpleTypeMarker.supertypesPolicy():TypeCheckerState.SupertypesPolicy

    fun SimpleTypeMarker.isClassType():Boolean

    fun KotlinTypeMarker.isDefinitelyNotNullType():Boolean

    fun SimpleTypeMarker.simpleTypeConstructor():TypeConstructorMarker

    fun TypeArgumentMarker.isStarProjection():Boolean

    fun KotlinTypeMarker.isNothingType():Boolean

    /**
     * Goes from the definitely-not-null view back to a SimpleTypeMarker, the receiver type that
     * asDefinitelyNotNull starts from.
     */
    fun DefinitelyNotNullTypeMarker.original():SimpleTypeMarker

    fun KotlinTypeMarker.isStubLikeType():Boolean

    fun SimpleTypeMarker.isIntegerLiteralType():Boolean

    fun TypeConstructorMarker.isAnyConstructor():Boolean

    fun CaptureTypeMarker.captureStatus():CaptureStatus

    fun KotlinTypeMarker.hasFlexibleNullability():Boolean

    fun KotlinTypeMarker.asFlexibleType():FlexibleTypeMarker

    fun CaptureTypeMarker.isProjectionNotNull():Boolean

    /**
     * Takes the same CaptureStatus enum that captureStatus reports for a captured type.
     */
    fun SimpleTypeMarker.captureFromArguments(status:CaptureStatus):SimpleTypeMarker

    fun KotlinTypeMarker.typeConstructor():TypeConstructorMarker

    fun CaptureTypeMarker.capturedLowerType():KotlinTypeMarker

    fun KotlinTypeMarker.upperSimpleBound():SimpleTypeMarker

    fun SimpleTypeMarker.possibleIntegerTypes():Collection<KotlinTypeMarker>

    fun TypeConstructorMarker.isNothingConstructor():Boolean

    fun KotlinTypeMarker.isUninferredType():Boolean

    fun TypeConstructorMarker.isErrorConstructor():Boolean

    fun SimpleTypeMarker.isPrimitiveType():Boolean

    fun CaptureTypeMarker.isOldCapturedType():Boolean

    fun SimpleTypeMarker.isBuilderStubType():Boolean

    fun TypeArgumentListMarker.argumentFromList(index:Int):TypeArgumentMarker

    fun TypeConstructorMarker.parametersCount():Int

    fun TypeConstructorMarker.parameters():List<TypeConstructorParameterMarker>

    fun KotlinTypeMarker.typeArguments():List<TypeArgumentMarker>

    /**
     * Its TypeCheckerMarker result is what typeProjection turns into a TypeArgumentMarker.
     */
    fun CaptureTypeMarker.capturedTypeConstructor():TypeCheckerMarker

    fun KotlinTypeMarker.typeArgument(index:Int):TypeArgumentMarker

    fun KotlinTypeMarker.asTypeArgument():TypeArgumentMarker

    fun KotlinTypeMarker.withNullability(nullable:Boolean):KotlinTypeMarker

    fun TypeArgumentListMarker.listSize():Int

    fun FlexibleTypeMarker.asDynamicType():DynamicTypeMarker

    fun TypeArgumentMarker.argumentType():KotlinTypeMarker

    fun TypeConstructorParameterMarker.upperBounds():List<KotlinTypeMarker>
}
