// Stand-in for the game-test server: loads the @Mod classes named, runs the named @GameTestHolder classes.
package net.minecraft.gametest.framework;

import java.lang.reflect.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.gametest.GameTestHolder;

public final class GameTestServer {
    public static void main(String[] classNames) throws ReflectiveOperationException { System.exit(run(classNames) == 0 ? 0 : 1); }

    /**
     * Calls each annotated method statically with a fresh helper and returns the failure count;
     * the game's server instead runs tests in a world built from structure templates.
     */
    public static int run(String... classNames) throws ReflectiveOperationException {
        int passed = 0, failed = 0;
        for (String name : classNames) {
            Class<?> type = Class.forName(name);
            if (type.isAnnotationPresent(Mod.class)) FMLJavaModLoadingContext.load(type);
            GameTestHolder holder = type.getAnnotation(GameTestHolder.class);
            for (Method test : holder == null ? new Method[0] : type.getMethods()) {
                if (!test.isAnnotationPresent(GameTest.class)) continue;
                GameTestHelper helper = new GameTestHelper();
                String failure = null;
                try {
                    test.invoke(null, helper);
                    if (!helper.succeeded) failure = "did not succeed";
                } catch (InvocationTargetException e) { failure = String.valueOf(e.getCause()); }
                if (failure == null) passed++;
                else failed++;
                System.out.println((failure == null ? "PASS " : "FAIL ") + holder.value() + ":" + test.getName() + (failure == null ? "" : ": " + failure));
            }
        }
        System.out.println(passed + " passed, " + failed + " failed");
        return failed;
    }
}
