/*
 * Describes a compiled Kotlin class as a loader sees it: its ClassId, the KotlinClassHeader read
 * from it and a location string. It also offers two entry points that walk its annotations through
 * visitor callbacks. Class-level annotations go to a ClassVisitor. Member annotations go to a
 * MemberVisitor, which can return a ClassVisitor per field and a MethodVisitor per method; the
 * MethodVisitor also receives parameter annotations by index.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KotlinBinaryClass {
    @NotNull
    ClassId getClassId();
    
    @NotNull
    KotlinClassHeader getHeader();
    
    @NotNull
    String getLocation();
    
    void loadClassAnnotations(@NotNull ClassVisitor visitor, @Nullable byte[] bytes);
    
    void loadRawAnnotations(@NotNull MemberVisitor visitor, @Nullable byte[] bytes);
    
    /**
     * Receives one annotation's arguments, one call per argument keyed by name. Nested annotations
     * and arrays return a child visitor, which may be null to decline them, and visitEnd closes
     * the current level.
     */
    interface AnnotationArgumentVisitor {
        void visit(@Nullable Name name, @Nullable Object obj);
        
        @Nullable
        AnnotationArgumentVisitor visitAnnotation(@NotNull Name name, @NotNull ClassId classId);
        
        @Nullable
        ArrayVisitor visitArray(@NotNull Name name);
        
        void visitClassLiteral(@NotNull Name name, @NotNull ClassLiteral value);
        
        void visitEnd();
        
        void visitEnum(@NotNull Name name, @NotNull ClassId classId, @NotNull Name name2);
    }
    
    interface ClassVisitor {
        @Nullable
        AnnotationArgumentVisitor visitAnnotation(@NotNull ClassId classId, @NotNull AdSource source);
        
        void visitEnd();
    }
    
    interface MemberVisitor {
        @Nullable
        ClassVisitor visitField(@NotNull Name name, @NotNull String desc, @Nullable Object initializer);
        
        @Nullable
        MethodVisitor visitMethod(@NotNull Name name, @NotNull String desc);
    }
    
    interface MethodVisitor extends ClassVisitor {
        @Nullable
        AnnotationArgumentVisitor visitParameterAnnotation(int index, @NotNull ClassId classId,
                @NotNull AdSource source);
    }
    
    /**
     * Same role as AnnotationArgumentVisitor for array elements, which carry no names.
     */
    interface ArrayVisitor {
        void visitEnd();
        
        @Nullable
        AnnotationArgumentVisitor visitAnnotation(@NotNull ClassId classId);
        
        void visitClassLiteral(@NotNull ClassLiteral value);
        
        void visitEnum(@NotNull ClassId classId, @NotNull Name name);
        
        void visit(@Nullable Object obj);
    }
}
