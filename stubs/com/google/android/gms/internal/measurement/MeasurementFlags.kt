/*
 * Stand-in for play-services-measurement's internal flag classes, which no registry here serves: only
 * the members that the app's merged classes read. A flag answers the default value it is made with;
 * a holder hands out the flag set of its kind.
 */
package com.google.android.gms.internal.measurement

class MeasurementFlag<T>(private val value: T) {
    fun b(): T = value
}

class FlagSupplier(private val create: () -> Any) {
    fun get(): Any = create()
}

class FlagSupplierHolder(@JvmField val p: FlagSupplier)

interface R3_2

class S3_2 : R3_2 {
    companion object {
        @JvmField val a = MeasurementFlag(false)
    }
}

class Q3_2 {
    companion object {
        @JvmField val q = FlagSupplierHolder(FlagSupplier { S3_2() })
    }
}

interface Y2_2

class Z2_2 : Y2_2 {
    companion object {
        @JvmField val a = MeasurementFlag(false)
    }
}

class X2_2 {
    companion object {
        @JvmField val q = FlagSupplierHolder(FlagSupplier { Z2_2() })
    }
}

interface L3_2

class M3_2 : L3_2 {
    companion object {
        @JvmField val a = MeasurementFlag(false)
    }
}

class K3_2 {
    companion object {
        @JvmField val q = FlagSupplierHolder(FlagSupplier { M3_2() })
    }
}

interface S2_2

class T2 : S2_2 {
    companion object {
        @JvmField val a = MeasurementFlag(false)
        @JvmField val b = MeasurementFlag(false)
    }
}

class R2_2 {
    companion object {
        @JvmField val q = FlagSupplierHolder(FlagSupplier { T2() })
    }
}

interface z3_2

class A3_2 : z3_2 {
    companion object {
        @JvmField val a = MeasurementFlag(false)
    }
}

class y3_2 {
    companion object {
        @JvmField val q = FlagSupplierHolder(FlagSupplier { A3_2() })
    }
}

interface k3_2

class l3_2 : k3_2 {
    companion object {
        @JvmField val a = MeasurementFlag(false)
    }
}

class j3_2 {
    companion object {
        @JvmField val q = FlagSupplierHolder(FlagSupplier { l3_2() })
    }
}

interface F3_2

class G3_2 : F3_2 {
    companion object {
        @JvmField val a = MeasurementFlag(false)
    }
}

class E3_2 {
    companion object {
        @JvmField val q = FlagSupplierHolder(FlagSupplier { G3_2() })
    }
}

interface I3_2

class J3_2 : I3_2 {
    companion object {
        @JvmField val a = MeasurementFlag(false)
    }
}

class H3_2 {
    companion object {
        @JvmField val q = FlagSupplierHolder(FlagSupplier { J3_2() })
    }
}

interface M2_2

class N2_2 : M2_2 {
    companion object {
        @JvmField val a = MeasurementFlag(0L)
    }
}

class L2_2 {
    companion object {
        @JvmField val q = FlagSupplierHolder(FlagSupplier { N2_2() })
    }
}

interface b3_2

class c3_2 : b3_2 {
    companion object {
        @JvmField val a = MeasurementFlag(false)
    }
}

class a3_2 {
    companion object {
        @JvmField val q = FlagSupplierHolder(FlagSupplier { c3_2() })
    }
}

interface q3_2

class r3_2 : q3_2 {
    companion object {
        @JvmField val a = MeasurementFlag(false)
    }
}

class p3_2 {
    companion object {
        @JvmField val q = FlagSupplierHolder(FlagSupplier { r3_2() })
    }
}

class K2_2 {
    companion object {
        @JvmField val B = MeasurementFlag(0L)
        @JvmField val i0 = MeasurementFlag(0L)
        @JvmField val m0 = MeasurementFlag(0L)
        @JvmField val a = MeasurementFlag(0L)
    }
}

class I2 {
    companion object {
        @JvmField val q = FlagSupplier { K2_2() }
    }
}

class x3_2 {
    companion object {
        @JvmField val a = MeasurementFlag(false)
        @JvmField val b = MeasurementFlag(false)
        @JvmField val d = MeasurementFlag(false)
        @JvmField val g = MeasurementFlag(false)
    }
}

class v3_2 {
    companion object {
        @JvmField val q = FlagSupplier { x3_2() }
    }
}
