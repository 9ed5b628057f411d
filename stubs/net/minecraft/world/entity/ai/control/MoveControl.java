// Stand-in for Minecraft 1.20.1's MoveControl: turns toward the wanted spot and walks forward.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob f_24974_; // mob
    protected double f_24975_; // wantedX
    protected double f_24976_; // wantedY
    protected double f_24977_; // wantedZ
    protected double f_24978_; // speedModifier
    protected Operation f_24981_ = Operation.WAIT; // operation

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    public boolean m_24995_() { // hasWanted
        return f_24981_ == Operation.MOVE_TO;
    }

    public void m_6849_(double x, double y, double z, double speed) { // setWantedPosition
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        f_24978_ = speed;
        f_24981_ = Operation.MOVE_TO;
    }

    public void m_8126_() { // tick
        f_24974_.f_20902_ = 0;
        if (f_24981_ != Operation.MOVE_TO)
            return;
        f_24981_ = Operation.WAIT;
        double dx = f_24975_ - f_24974_.m_20185_(), dz = f_24977_ - f_24974_.m_20189_();
        if (dx * dx + dz * dz < 2.5E-7)
            return;
        // Turns fully in one tick and sets forward input to 1; the game turns at most 90 degrees a
        // tick and sets input to the speed.
        f_24974_.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        f_24974_.setSpeed((float) (f_24978_ * f_24974_.getAttributeValue(Attributes.f_22279_)));
        f_24974_.f_20902_ = 1;
    }

    public enum Operation {
        WAIT, MOVE_TO
    }
}
